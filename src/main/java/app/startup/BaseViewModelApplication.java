/*
 * Makes the application a view model store owner, so view models can live as long as the process.
 * The store and the provider over it are each built on first use and then kept in fields.
 */
package app.startup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.norrolio.client.mobile.main.arch.core.provider.viewmodel.ApplicationViewModelProvider;

public abstract class BaseViewModelApplication extends AppConfigBase implements ViewModelStoreOwner, ApplicationViewModelProvider {
    private ViewModelStore viewModelStore; //模型存储空间
    private ViewModelProvider viewModelProvider;

    /**
     * Creates the store on the first call and returns that same store afterwards, so every
     * provider built over this owner shares its view models.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    public String describeSelfDoubledA() {
        describeSelfDoubledB();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void waitMediumA() {
        for (int i = 0; i < 76; i++) {

        }
    }

    /**
     * The provider wraps this owner, so it uses the shared store from getViewModelStore. get
     * returns the instance already held for the class, or creates one.
     */
    @Override
    public <T extends ViewModel> T getViewModelAtApplication(Class<T> cls) {
        if (viewModelProvider == null){
             viewModelProvider = new ViewModelProvider(this);
        }

        return viewModelProvider.get(cls);
    }

    public void waitLongA() {
        for (int i = 0; i < 32; i++) {

        }
    }

    public String describeSelfDoubledB() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }
}
