package app.cleaner.mobile.tools.core.base.page;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.client.core.base.module.ad.video.helper.FullVideoAdHelper;

/**
 * The cleaner's page: binds the screen's layout, then runs initParam and initData. A page does its
 * work, then shows its result fragment.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends FragmentActivity {
    protected B binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.inflate(getLayoutInflater(), getContentLayout(savedInstanceState), null, false);
        setContentView(binding.getRoot());
        initData();
    }

    public B getBinding() {
        return binding;
    }

    /** Adds (or shows again) a fragment in the container, hiding another one when given. */
    public void addFragment(int containerId, Fragment hide, Fragment show, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hide != null) {
            transaction.hide(hide);
        }
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.add(containerId, show, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public abstract int getContentLayout(Bundle savedInstanceState);

    public abstract void initParam();

    public abstract void initData();

    public abstract void onShowFullVideoAd(Bundle data, FullVideoAdHelper.InterstitialAdListener adListener);

    public abstract void onShowResultFragment(Bundle data);

    public abstract Fragment getResultFragment();
}
