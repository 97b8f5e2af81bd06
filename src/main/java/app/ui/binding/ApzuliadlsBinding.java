package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadls; the layout binds no views of its own. */
public class ApzuliadlsBinding extends ViewDataBinding {

    public ApzuliadlsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
