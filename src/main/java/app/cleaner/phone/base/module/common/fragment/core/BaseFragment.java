package app.cleaner.phone.base.module.common.fragment.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A fragment that sets itself up once its view exists and it can reach its context. */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreatedAfterContextAccess(view, savedInstanceState);
    }

    public void onCreatedAfterContextAccess(View rootView, Bundle savedInstanceState) {
    }

    public View findViewById(int id) {
        return requireView().findViewById(id);
    }
}
