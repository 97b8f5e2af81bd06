package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadil; the layout binds no views of its own. */
public class ApzuliadilBinding extends ViewDataBinding {

    public ApzuliadilBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
