/*
 * Declares a lookup returning a ViewModel typed by the class passed in; the activity and fragment
 * providers build on it.
 */
package app.norrolio.client.mobile.main.arch.core.provider.viewmodel;

import androidx.lifecycle.ViewModel;

public interface ApplicationViewModelProvider {
    <T extends ViewModel>
    T getViewModelAtApplication(Class<T> clazz);
}
