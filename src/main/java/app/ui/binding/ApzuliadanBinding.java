package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadan; the layout binds no views of its own. */
public class ApzuliadanBinding extends ViewDataBinding {

    public ApzuliadanBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
