package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliacyb; the layout binds no views of its own. */
public class ApzuliacybBinding extends ViewDataBinding {

    public ApzuliacybBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
