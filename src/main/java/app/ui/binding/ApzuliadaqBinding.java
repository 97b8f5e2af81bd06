package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadaq; the layout binds no views of its own. */
public class ApzuliadaqBinding extends ViewDataBinding {

    public ApzuliadaqBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
