package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadgc; the layout binds no views of its own. */
public class ApzuliadgcBinding extends ViewDataBinding {

    public ApzuliadgcBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
