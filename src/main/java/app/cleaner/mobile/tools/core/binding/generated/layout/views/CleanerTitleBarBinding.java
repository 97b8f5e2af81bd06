/*
 * Holds the title text and back view of the shared title bar, found by id inside whatever root it
 * is given, so each page that includes it passes its own title_bar view.
 */
package app.cleaner.mobile.tools.core.binding.generated.layout.views;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;

/** The binding of the cleaner's title bar (layout cleaner_title_bar), included by its pages. */
public class CleanerTitleBarBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final View backView;

    public CleanerTitleBarBinding(DataBindingComponent component, View root) {
        // A local field count of 0 means the binding observes no data fields.
        super(component, root, 0);
        tvTitle = root.findViewById(AppResources.id.tv_title);
        backView = root.findViewById(AppResources.id.back_view);
    }
}
