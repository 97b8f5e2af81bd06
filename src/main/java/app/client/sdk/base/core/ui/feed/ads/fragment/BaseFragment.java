/*
 * Fixes the order of a page's setup: createView makes the view with the fragment's context, and
 * once that view exists, initViews and then loadData run.
 */
package app.client.sdk.base.core.ui.feed.ads.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A page that makes its view, then sets it up, then loads its data. */
public abstract class BaseFragment extends Fragment {

    public abstract View createView(Context context);

    public abstract void initViews(View view);

    public abstract void loadData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // The inflater and container go unused, so subclasses build their view in code.
        return createView(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        initViews(view);
        // This runs again each time the view is recreated, so a data load follows every new view.
        loadData();
    }
}
