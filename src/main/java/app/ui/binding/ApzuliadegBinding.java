package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadeg; the layout binds no views of its own. */
public class ApzuliadegBinding extends ViewDataBinding {

    public ApzuliadegBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
