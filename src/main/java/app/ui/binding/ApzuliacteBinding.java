package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliacte; the layout binds no views of its own. */
public class ApzuliacteBinding extends ViewDataBinding {

    public ApzuliacteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
