/*
 * Adds getViewModelAtActivity, which returns a ViewModel of the requested class, to the
 * application-level lookup it extends.
 */
package app.norrolio.client.mobile.main.arch.core.provider.viewmodel;

import androidx.lifecycle.ViewModel;

public interface ActivityViewModelProvider extends ApplicationViewModelProvider {
    <T extends ViewModel> T getViewModelAtActivity(Class<T> cls);
}
