package app.cleaner.mobile.tools.core.base.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.cleaner.mobile.tools.core.callback.host.FragmentHost;

/** The cleaner's fragment: binds its layout, then runs initParam and initData. */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected Bundle args;
    protected B binding;

    public BaseFragment() {
    }

    /** The host is the page the fragment is shown in; the fragment reaches it through getActivity. */
    public BaseFragment(FragmentHost host) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParam();
        initData();
    }

    /** Whether the fragment handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initParam();

    public abstract void initData();
}
