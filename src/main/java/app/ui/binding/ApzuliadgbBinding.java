package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the layout apzuliadgb; the layout binds no views of its own. */
public class ApzuliadgbBinding extends ViewDataBinding {

    public ApzuliadgbBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
