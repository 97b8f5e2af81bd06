/*
 * Runs an animated privacy scan and then replaces it with a result panel. initData reads once
 * whether privacy is already at its best (isCleaned) and fixes the risk count (cutNum). It then
 * starts the dot text, the colour pulse (only when not cleaned) and four icon rotations. When the
 * main icon's rotation reports back, finishScanning stops the animators, and 500 ms later
 * showFinalState and showResultFragment swap the scan layout for the result layout holding a
 * PrivacyInfoFragment. When risks were shown, markOptimized clears clipboard data and records the
 * clean time. Each stage reads isCleaned and cutNum, which are never changed after initData.
 */
package app.cleaner.mobile.tools.core.feature.privacy.screen;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.calendar.client.core.module.platform.entry.CleanManager;
import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;
import app.cleaner.mobile.tools.core.binding.generated.layout.views.PrivacyProtectionBinding;
import app.client.core.base.module.ad.video.helper.FullVideoAdHelper;
import app.cleaner.mobile.tools.core.base.page.BaseActivity;
import app.cleaner.library.ui.core.feature.scan.common.utils.StatsTracker;
import app.cleaner.library.ui.core.feature.scan.common.utils.AnimationUtils;
import app.cleaner.library.ui.core.feature.scan.common.utils.ClipDataUtils;
import app.cleaner.library.ui.core.feature.scan.common.utils.RandomUtils;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @description: 隐私保护
 */
public class PrivacyProtectionActivity extends BaseActivity<PrivacyProtectionBinding> {

    /**
     * Tag passed to addFragment for the single result fragment.
     */
    private static final String resultFragmentTag = "PrivacyProtectionActivity";

    /**
     * Stays null until showResultFragment first runs, so getResultFragment returns null during the
     * scan.
     */
    private PrivacyInfoFragment resultFragment;

    /**
     * Three frames for the scan hint. updateDotsText picks one by animated value modulo 3, and
     * finishScanning fixes the last one, "...".
     */
    private String[] dots = {".  ", ".. ", "..."};
    public ValueAnimator dotsAnimator;
    public ValueAnimator bgColorAnimator;

    /**
     * true when CleanManager already reports the best privacy state. This selects the safe or risk
     * icon, the pulse and the result wording.
     */
    private boolean isCleaned;
    /**
     * Number shown as found risks, and the value formatted into the result description.
     */
    private int cutNum;
    private AnimationUtils.IAnimationListener lockIconCallback;

    @Override
    public int getContentLayout(Bundle savedInstanceState) {
        return AppResources.layout.activity_privacy_protection;
    }

    /**
     * Empty: this screen reads no intent extras here. The ad and result-fragment hooks below also
     * do nothing.
     */
    @Override
    public void initParam() {

    }

    @Override
    public void onShowFullVideoAd(Bundle data, FullVideoAdHelper.InterstitialAdListener adListener) {

    }

    @Override
    public void onShowResultFragment(Bundle arg0) {

    }

    @Override
    public Fragment getResultFragment() {
        return resultFragment;
    }

    /**
     * Sets the status to "已优化", sets the background to the blue that starts the pulse, clears
     * clipboard data and saves the privacy clean time in CleanManager's preferences.
     */
    public void markOptimized() {
        getBinding().tvStatus.setText("已优化");
        getBinding().scanBackground.setBackgroundColor(getResources().getColor(AppResources.color.color_2879FF));
        ClipDataUtils.clear();
        CleanManager.getInstance(this).getCleanTimePreferences().saveCleanPrivacyTime();
    }

    /**
     * Uses the number of clipboard items. Only when that is zero does it fall back to a value from
     * RandomUtils.getRandom(5, 10).
     */
    private int getCutCount() {
        int c = ClipDataUtils.getClipDataCount();
        if (c == 0) {
            c = RandomUtils.getRandom(5, 10);
        }
        return c;
    }

    private static void setLockIcon(ImageView iv) {
        iv.setImageResource(AppResources.drawable.ic_privacy_safe);
    }

    /**
     * dotsAnimator runs over 0..3, so value 3 can occur. The modulo keeps the index in range: 3 %
     * 3 = 0 gives ".  ".
     */
    private void updateDotsText(ValueAnimator anim) {
        int value = (int) anim.getAnimatedValue();
        if (getBinding().tvScanHint != null) {
            getBinding().tvScanHint.setText(getString(AppResources.string.pp_scan_hint, dots[value % dots.length]));
        }
    }

    /**
     * ObjectAnimator drives setBackgroundColor on the view. ArgbEvaluator blends each colour
     * channel separately instead of the packed int as a whole. It runs blue to orange over 2000
     * ms, then back, with no end, until finishScanning cancels it.
     */
    private void startBackgroundPulse(View target) {
        bgColorAnimator = ObjectAnimator.ofInt(target, "backgroundColor", getResources().getColor(AppResources.color.color_2879FF), getResources().getColor(AppResources.color.color_FF6F28));
        bgColorAnimator.setDuration(2000);
        bgColorAnimator.setEvaluator(new ArgbEvaluator());
        bgColorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bgColorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bgColorAnimator.start();
    }

    public void spinShort() {
        for (int i = 0; i < 29; i++) {
        }
    }

    /**
     * Calls getClassNameRepeated and ignores its result. It returns the simple name doubled, e.g.
     * "PrivacyProtectionActivityPrivacyProtectionActivity".
     */
    public String getClassNameDoubled() {
        getClassNameRepeated();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getClassNameRepeated() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinMedium() {
        for (int i = 0; i < 73; i++) {
        }
    }

    /**
     * Both animators are null-checked: bgColorAnimator exists only when the pulse was started,
     * i.e. when not cleaned.
     */
    private void finishScanning() {
        if (dotsAnimator != null) {
            dotsAnimator.cancel();
        }
        if (bgColorAnimator != null) {
            bgColorAnimator.cancel();
        }
        // Cancelling leaves the text and colour at some middle frame, so here they are set to the
        // final "..." and the orange end colour.
        if (!isCleaned) {
            getBinding().tvScanHint.setText(getString(AppResources.string.pp_scan_hint, dots[dots.length - 1]));
            getBinding().scanBackground.setBackgroundColor(getResources().getColor(AppResources.color.color_FF6F28));
        }
        StatsTracker.onTagMap(PrivacyProtectionActivity.this, 622003, "5", getIntent().getBooleanExtra("extra_from_in_app", true));
        // The 500 ms pause keeps this final scan state on screen before the result replaces it.
        new Handler().postDelayed(() -> showFinalState(), 500);
    }

    /**
     * Only the main icon's rotation ends the scan. Its final image tells a safe result from a
     * risky one.
     */
    private void onIconRotated(ImageView iv) {
        iv.setImageResource(isCleaned ? AppResources.drawable.ic_privacy_safe : AppResources.drawable.ic_privacy_risk);
        finishScanning();
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Order matters: isCleaned and cutNum must be set before the animations start, because their
     * callbacks and the result stages read them.
     */
    @Override
    public void initData() {
        binding.titleBar.tvTitle.setText("隐私保护中心");
        binding.titleBar.backView.setOnClickListener(view -> onBackButtonClicked(view));

        StatsTracker.onTagMap(this, 622002, "5", getIntent().getBooleanExtra("extra_from_in_app", false));
        isCleaned = CleanManager.getInstance(this).getCleanTimePreferences().isBestPrivacy();
        cutNum = getCutCount();
        if (!isCleaned) {
            startBackgroundPulse(getBinding().scanBackground);
        }
        startDotsAnimation();
        startRotations();
    }

    public void spinLong() {
        for (int i = 0; i < 98; i++) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies ImmersionBar to the view with id title_view as the title bar, with light
        // status-bar text.
        ImmersionBar.with(this).titleBar(AppResources.id.title_view).statusBarDarkFont(false).init();
    }

    private void startRotations() {
        // Shared by the three small icons, each of which switches to the safe drawable when its
        // 1000 ms rotation reports back.
        lockIconCallback = iv -> setLockIcon(iv);
        AnimationUtils.rotateAnim(getBinding().ivScanMain, 2500L, false, iv -> onIconRotated(iv));
        AnimationUtils.rotateAnim(getBinding().ivScanFirst, 1000L, false, lockIconCallback);
        AnimationUtils.rotateAnim(getBinding().ivScanSecond, 1000L, false, lockIconCallback);
        AnimationUtils.rotateAnim(getBinding().ivScanThird, 1000L, false, lockIconCallback);
    }

    @Override
    public void onBackPressed() {
        // Once the result is shown, back logs event 622005 and closes the activity. During the
        // scan, BaseActivity's handling applies.
        if (getBinding().resultLayout != null && getBinding().resultLayout.getVisibility() == View.VISIBLE) {
            StatsTracker.onTagMap(Utils.getApp(), 622005, "5", getIntent().getBooleanExtra("extra_from_in_app", true));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void startDotsAnimation() {
        // Created only once, so a repeat call restarts the same 800 ms cycle instead of adding a
        // second update listener.
        if (dotsAnimator == null) {
            dotsAnimator = ValueAnimator.ofInt(0, dots.length).setDuration(800L);
            dotsAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotsAnimator.addUpdateListener(anim -> updateDotsText(anim));
        }
        dotsAnimator.start();
    }

    /**
     * Static entry point. fromInApp is stored as "extra_from_in_app", which every StatsTracker
     * call here reads back.
     */
    public static void go(Context ctx, boolean fromInApp) {
        Intent i = new Intent();
        i.setClass(ctx, PrivacyProtectionActivity.class);
        i.putExtra("extra_from_in_app", fromInApp);
        ctx.startActivity(i);
    }

    private void showFinalState() {
        // With risks, the hint gives way to the risk counter showing cutNum. Otherwise the result
        // layout gets 8 px side margins (setMargins takes pixels) and the "no risk found" text.
        if (!isCleaned) {
            getBinding().tvScanHint.setVisibility(View.GONE);
            getBinding().riskCountLayout.setVisibility(View.VISIBLE);
            getBinding().tvRiskCount.setText(String.valueOf(cutNum));
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getBinding().resultLayout.getLayoutParams();
            lp.setMargins(8, 0, 8, 0);
            getBinding().resultLayout.setLayoutParams(lp);
            getBinding().tvScanHint.setText(getString(AppResources.string.pp_not_fount_risk));
        }
        showResultFragment();
    }

    private void showResultFragment() {
        // One fragment instance is reused; its arguments are replaced with the page title and the
        // outcome on each call. A scan that found risks is then marked optimised.
        if (resultFragment == null) {
            resultFragment = new PrivacyInfoFragment();
        }
        StatsTracker.onTagMap(Utils.getApp(), 622004, "5", getIntent().getBooleanExtra("extra_from_in_app", true));
        getBinding().scanLayout.setVisibility(View.GONE);
        getBinding().resultLayout.setVisibility(View.VISIBLE);

        Bundle b = new Bundle();
        // The title comes from the title bar, which initData set to "隐私保护中心".
        b.putString("extra_action_title", getBinding().titleBar.tvTitle.getText().toString());
        // With risks, cutNum is formatted into pp_risk_optimized; for example, a count of 7 yields
        // that string with 7.
        b.putString("extra_result_desc", isCleaned ? getString(AppResources.string.pp_not_fount_risk)
                : getString(AppResources.string.pp_risk_optimized, cutNum));
        resultFragment.setArguments(b);

        addFragment(AppResources.id.fl_pp_result, null, resultFragment, resultFragmentTag);
        if (!isCleaned) {
            markOptimized();
        }
    }
}
