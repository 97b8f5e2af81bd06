/*
 * Maps a layout id to the generated binding class for that layout. It covers the cleaner module's
 * three pages: the privacy protection activity, the privacy info fragment and the clean feature
 * activity.
 */
package app.module;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleaner.mobile.tools.core.binding.generated.layout.views.CleanFeatureBinding;
import app.cleaner.mobile.tools.core.binding.generated.layout.views.PrivacyInfoBinding;
import app.cleaner.mobile.tools.core.binding.generated.layout.views.PrivacyProtectionBinding;
import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;

/** The data-binding mapper of the cleaner module: its pages' layouts. */
public class ModuleDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each check is a plain comparison against one resource id, so their order does not
        // matter. Each layout needs exactly one branch.
        if (layoutId == AppResources.layout.activity_privacy_protection) {
            return new PrivacyProtectionBinding(component, view);
        }
        if (layoutId == AppResources.layout.fragment_privacy_info) {
            return new PrivacyInfoBinding(component, view);
        }
        if (layoutId == AppResources.layout.activity_clean_feature) {
            return new CleanFeatureBinding(component, view);
        }
        // Any other layout id gets null, because this mapper makes no binding for it.
        return null;
    }
}
