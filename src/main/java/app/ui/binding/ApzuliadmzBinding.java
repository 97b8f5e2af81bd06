package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadmz; the layout binds no views of its own. */
public class ApzuliadmzBinding extends ViewDataBinding {

    public ApzuliadmzBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
