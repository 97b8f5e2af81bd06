/*
 * Holds the privacy protection screen's views, each found once by id under the root passed in and
 * kept in a final field, with the title bar wrapped in its own nested binding. A missing id leaves
 * its field null, while a view of a different class than the field's type fails with a
 * ClassCastException during construction.
 */
package app.cleaner.mobile.tools.core.binding.generated.layout.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;

/** The binding of layout activity_privacy_protection. */
public class PrivacyProtectionBinding extends ViewDataBinding {
    public final CleanerTitleBarBinding titleBar;
    public final TextView tvStatus;
    public final View scanBackground;
    public final TextView tvScanHint;
    public final ImageView ivScanMain;
    public final ImageView ivScanFirst;
    public final ImageView ivScanSecond;
    public final ImageView ivScanThird;
    /**
     * These layouts are kept as plain View fields, so callers get only View methods on them
     * without a cast.
     */
    public final View resultLayout;
    public final View riskCountLayout;
    public final TextView tvRiskCount;
    public final View scanLayout;

    public PrivacyProtectionBinding(DataBindingComponent component, View root) {
        // 0 local fields: nothing in this binding is observed for changes.
        super(component, root, 0);
        // The title_bar view must exist because CleanerTitleBarBinding searches inside it.
        titleBar = new CleanerTitleBarBinding(component, root.findViewById(AppResources.id.title_bar));
        tvStatus = root.findViewById(AppResources.id.tv_status);
        scanBackground = root.findViewById(AppResources.id.scan_background);
        tvScanHint = root.findViewById(AppResources.id.tv_scan_hint);
        ivScanMain = root.findViewById(AppResources.id.iv_scan_main);
        ivScanFirst = root.findViewById(AppResources.id.iv_scan_first);
        ivScanSecond = root.findViewById(AppResources.id.iv_scan_second);
        ivScanThird = root.findViewById(AppResources.id.iv_scan_third);
        resultLayout = root.findViewById(AppResources.id.result_layout);
        riskCountLayout = root.findViewById(AppResources.id.risk_count_layout);
        tvRiskCount = root.findViewById(AppResources.id.tv_risk_count);
        scanLayout = root.findViewById(AppResources.id.scan_layout);
    }
}
