/*
 * Holds the result page's nested title bar binding and its description text, both found by id
 * under the given root when the binding is built.
 */
package app.cleaner.mobile.tools.core.binding.generated.layout.views;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;

/** The binding of layout fragment_privacy_info. */
public class PrivacyInfoBinding extends ViewDataBinding {
    public final CleanerTitleBarBinding titleBar;
    public final TextView tvResultDesc;

    public PrivacyInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // title_bar is looked up first because the nested binding needs that view to be non-null.
        titleBar = new CleanerTitleBarBinding(component, root.findViewById(AppResources.id.title_bar));
        tvResultDesc = root.findViewById(AppResources.id.tv_result_desc);
    }
}
