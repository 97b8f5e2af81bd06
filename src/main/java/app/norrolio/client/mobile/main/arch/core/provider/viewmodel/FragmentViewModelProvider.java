/*
 * Adds getViewModelAtFragment on top of the inherited activity and application lookups, each typed
 * by the class argument.
 */
package app.norrolio.client.mobile.main.arch.core.provider.viewmodel;

import androidx.lifecycle.ViewModel;

public interface FragmentViewModelProvider extends ActivityViewModelProvider {
    <T extends ViewModel> T getViewModelAtFragment(Class<T> cls);
}
