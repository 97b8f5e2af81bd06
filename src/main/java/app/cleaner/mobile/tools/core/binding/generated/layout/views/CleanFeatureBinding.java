/*
 * Holds the feature screen's views, each looked up once by id when the binding is built. The title
 * bar comes as its own nested binding.
 */
package app.cleaner.mobile.tools.core.binding.generated.layout.views;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;

/** The binding of layout activity_clean_feature. */
public class CleanFeatureBinding extends ViewDataBinding {
    public final CleanerTitleBarBinding titleBar;
    public final ImageView ivFeature;

    public CleanFeatureBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The title_bar view must exist, since the nested binding searches inside it for its own
        // views.
        titleBar = new CleanerTitleBarBinding(component, root.findViewById(AppResources.id.title_bar));
        ivFeature = root.findViewById(AppResources.id.iv_feature);
    }
}
