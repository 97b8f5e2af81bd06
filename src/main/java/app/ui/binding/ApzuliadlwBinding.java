package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadlw; the layout binds no views of its own. */
public class ApzuliadlwBinding extends ViewDataBinding {

    public ApzuliadlwBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
