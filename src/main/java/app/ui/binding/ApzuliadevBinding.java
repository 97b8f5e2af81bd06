package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadev; the layout binds no views of its own. */
public class ApzuliadevBinding extends ViewDataBinding {

    public ApzuliadevBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
