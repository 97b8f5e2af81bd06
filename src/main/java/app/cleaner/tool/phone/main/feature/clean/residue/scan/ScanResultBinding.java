/*
 * Binds the scan_result layout. It inflates the layout, then looks up its content_layout and
 * footer_view children and fails at once if either is missing. The root view must be a
 * FrameLayout, since bind casts it.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cleaner.tool.phone.main.resources.R;

import app.notify.StringLookup;

public final class ScanResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final View footerView;

    private ScanResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
            @NonNull View footerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters declared on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the layout root as the returned view, so bind always
        // gets that root. It would get the parent if attach were passed to the inflater. The root
        // is then added manually when asked.
        View root = inflater.inflate(R.layout.scan_result, parent, false);
        // Parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanResultBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. If content_layout is found but
        // footer_view is not, the exception names footer_view.
        int id;
        id = R.id.content_layout;
        FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView != null) {
                // A root that is not a FrameLayout fails here with a ClassCastException.
                return new ScanResultBinding((FrameLayout) rootView, contentLayout, footerView);
            }
        }

        // The message ends with the full resource name of the missing child.
        throw new NullPointerException(StringLookup.get("").concat(rootView.getResources().getResourceName(id)));
    }

    public String getDisplayName(){
        getDisplayLabel();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String getDisplayTag(){
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String getDisplayLabel(){
        getDisplayTag();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public void spinCycles85(){
        for (int i = 0; i < 85; i++) { }
    }

    public void spinCycles27(){
        for (int i = 0; i < 27; i++) { }
    }

    public void spinCycles64(){
        for (int i = 0; i < 64; i++) { }
    }

}
