package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadkz; the layout binds no views of its own. */
public class ApzuliadkzBinding extends ViewDataBinding {

    public ApzuliadkzBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
