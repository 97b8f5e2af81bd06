package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of one of AppDataBinderMapper's layouts; the layout binds no views of its own. */
public class LayoutBinding07 extends ViewDataBinding {

    public LayoutBinding07(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
