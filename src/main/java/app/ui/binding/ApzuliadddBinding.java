package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliaddd; the layout binds no views of its own. */
public class ApzuliadddBinding extends ViewDataBinding {

    public ApzuliadddBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
