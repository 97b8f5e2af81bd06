/*
 * Runs one cleaner feature on a screen opened by FeatureLauncher. initParam reads the feature key
 * and the title resource id from the intent, and initData shows the title and starts the icon's
 * rotation, whose callback runs onWorkDone. That step clears the app caches only for the rubbish
 * feature, saves the clean time under the feature key, lets FeatureLauncher run its stored
 * callback, and then adds the result fragment. initParam has to run before initData, since the
 * title bar text comes from the title field.
 */
package app.cleaner.phone.base.module.feature.launcher.tools;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.CleanUtils;

import app.calendar.client.core.module.platform.entry.CleanManager;
import app.cleaner.library.ui.core.feature.scan.common.utils.AnimationUtils;
import app.cleaner.mobile.tools.core.base.page.BaseActivity;
import app.cleaner.mobile.tools.core.binding.generated.layout.views.CleanFeatureBinding;
import app.cleaner.mobile.tools.core.feature.privacy.screen.PrivacyInfoFragment;
import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;
import app.client.core.base.module.ad.video.helper.FullVideoAdHelper;

/**
 * The screen of one cleaner feature (extra_feature: a CleanManager feature; extra_title: its
 * name). Its work runs while the icon turns: a rubbish clean empties the app's caches. Then it
 * records the feature's clean time and shows the result page.
 */
public class FeatureActivity extends BaseActivity<CleanFeatureBinding> {
    /**
     * FeatureLauncher fills these extra keys; the title extra holds a string resource id, not
     * text.
     */
    static final String EXTRA_FEATURE = "extra_feature";
    static final String EXTRA_TITLE = "extra_title";

    private String feature;
    private String title;
    private PrivacyInfoFragment resultFragment;

    @Override
    public int getContentLayout(Bundle savedInstanceState) {
        return AppResources.layout.activity_clean_feature;
    }

    @Override
    public void initParam() {
        feature = getIntent().getStringExtra(EXTRA_FEATURE);
        // When the title extra is missing, the rubbish feature's name string is used instead.
        title = getString(getIntent().getIntExtra(EXTRA_TITLE, AppResources.string.feature_rubbish));
    }

    @Override
    public void initData() {
        binding.titleBar.tvTitle.setText(title);
        binding.titleBar.backView.setOnClickListener(view -> onBackPressed());
        AnimationUtils.rotateAnim(binding.ivFeature, 2000L, false, view -> onWorkDone());
    }

    private void onWorkDone() {
        // Calling equals on the constant keeps a null feature extra from throwing; a run with no
        // feature extra skips the cache clean.
        if (CleanManager.RUBBISH.equals(feature)) {
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanExternalCache();
        }
        CleanManager.getInstance(this).getCleanTimePreferences().saveCleanTime(feature);
        // Hands control back to whoever opened the screen before the result page appears.
        FeatureLauncher.getInstance().onFeatureDone();
        onShowResultFragment(null);
    }

    @Override
    public void onShowFullVideoAd(Bundle data, FullVideoAdHelper.InterstitialAdListener adListener) {
    }

    @Override
    public void onShowResultFragment(Bundle data) {
        // Each call makes a new fragment, which getResultFragment then returns; before the work is
        // done, getResultFragment returns null.
        resultFragment = new PrivacyInfoFragment();
        Bundle args = new Bundle();
        args.putString("extra_action_title", title);
        args.putString("extra_result_desc", getString(AppResources.string.feature_done));
        resultFragment.setArguments(args);
        addFragment(AppResources.id.fl_feature_result, null, resultFragment, "FeatureActivity");
    }

    @Override
    public Fragment getResultFragment() {
        return resultFragment;
    }
}
