package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliaczh; the layout binds no views of its own. */
public class ApzuliaczhBinding extends ViewDataBinding {

    public ApzuliaczhBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
