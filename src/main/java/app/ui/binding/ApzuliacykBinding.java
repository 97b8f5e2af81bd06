package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliacyk; the layout binds no views of its own. */
public class ApzuliacykBinding extends ViewDataBinding {

    public ApzuliacykBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
