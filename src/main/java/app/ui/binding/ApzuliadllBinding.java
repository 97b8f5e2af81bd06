package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadll; the layout binds no views of its own. */
public class ApzuliadllBinding extends ViewDataBinding {

    public ApzuliadllBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
