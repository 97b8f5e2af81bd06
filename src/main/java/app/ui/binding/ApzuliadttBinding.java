package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadtt; the layout binds no views of its own. */
public class ApzuliadttBinding extends ViewDataBinding {

    public ApzuliadttBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
