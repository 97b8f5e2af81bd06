package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of one of AppDataBinderMapper's layouts; the layout binds no views of its own. */
public class LayoutBinding08 extends ViewDataBinding {

    public LayoutBinding08(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
