/*
 * Drives the home screen: it inflates fragment_home and wires three entry cards and four tabs.
 * Each of those click handlers logs a stats event and then opens a feature screen through
 * FeatureLauncher. On every resume it loads a native ad, reads the memory figure, the garbage size
 * and the two "best" flags, rewrites the two status texts, and lets ViewToggler show one entry
 * card. The view fields and the toggler that onResume reads are only set in
 * onCreatedAfterContextAccess, so that call must come before the first resume.
 */
package app.cleaner.phone.base.module.ui.home;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.util.ChannelUtils;
import app.library.shared.support.kit.util.device.helper.ClickUtils;
import app.calendar.client.core.module.platform.entry.CleanManager;
import app.cleaner.phone.base.module.widget.anim.view.custom.AnimView;
import app.cleaner.phone.base.module.feature.launcher.tools.FeatureLauncher;
import app.cleaner.phone.base.module.common.fragment.core.BaseFragment;
import app.cleaner.phone.base.module.ads.NativeAdProvider;

import common.LogUtils;
import misc.RubbishUtils;

import java.text.MessageFormat;

public class HomeFragment extends BaseFragment {
    private AnimView mAnimView;
    private NativeAdProvider mNativeAdProvider;
    private HomeFragment.ViewToggler mEntryToggler;
    private TextView mV_PhoneSpeedUp;
    private TextView mV_ClearGarbage;
    private TextView mV_GarbageSize;

    public String doubledClassName() {
        doubledClassNameWithReset();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }
    public String doubledClassNameWithReset() {
        doubledClassNameSelf();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }
    public String doubledClassNameSelf() {
        doubledClassNameSelf(); // 死循环
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }
    public String doubledClassNameAlt() {
        doubledClassNameSelf();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    /**
     * Uses the real display size on API 17 and above, which includes system bars, and the older
     * getSize otherwise. It falls back to the display metrics width when no WindowManager is
     * returned.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return getResources().getDisplayMetrics().widthPixels;

        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // The provider is created once, on the first resume with an ad id, and is reused
        // afterwards, but loadInto runs on every call. The width is in dp minus 16: at 1080 px and
        // density 3.0, px2dip gives 359, so 343 is passed.
        if (StatsAgent.getNativeAdId() != null) {
            if (mNativeAdProvider == null) {
                mNativeAdProvider = new NativeAdProvider(HomeFragment.this.getActivity(), StatsAgent.getNativeAdId(),
                        px2dip(getScreenWidth()) - 16, 0.0F);
                mNativeAdProvider.setAutoLoad(true);
            }
            mNativeAdProvider.loadInto((ViewGroup) findViewById(R.id.ad_container));
        }
    }

    private int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Subtracts 0.5 and truncates rather than rounding, so 1080 px at density 3.0 gives
        // (1079.5 / 3) = 359.83, which becomes 359, not 360.
        return (int) ((pxValue - 0.5f) / scale);
    }

    // 空闲循环49
    public void idleLoop49() {
        int idleCount490 = 0;
        while (idleCount490 < 49) {
            idleCount490++;
        }
    }

    // 空闲循环43
    public void idleLoop43() {
        int unused0 = 0;
        while (unused0 < 43) {
            unused0++;
        }
    }

    // 空闲循环18
    public void idleLoop18() {
        int index0 = 0;
        while (index0 < 18) {
            index0++;
        }
    }

    /*---------------------------------------------事件处理--------------------------------------------*/
    public void onSpeedTabClick(View v) {
        FeatureLauncher.getInstance().showSpeedActivity(getContext(), null, null);
    }

    public void onRubbishTabClick(View v) {
        // The lambda passed as the third argument logs event 620908 with the label "Clean"; when
        // it runs is up to FeatureLauncher.
        FeatureLauncher.getInstance().showRubbishActivity(getContext(), null, () ->
                StatsAgent.getInstance().onEventWithLabel(getContext(),620908,"Clean"));
    }

    public void onBatteryTabClick(View v) {
        FeatureLauncher.getInstance().showBatteryActivity(getContext(), null, null);
    }

    public void onCpuCoolTabClick(View v) {
        FeatureLauncher.getInstance().showCpuCoolActivity(getContext(), null, null);
    }


    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onCreatedAfterContextAccess(View rootView, Bundle savedInstanceState) {
        super.onCreatedAfterContextAccess(rootView, savedInstanceState);
        // Event 620900 is logged each time the view is set up, before any click handler exists.
        StatsAgent.getInstance().onEvent(getContext(),620900);
        mAnimView = rootView.findViewById(R.id.anim_view);
        mV_PhoneSpeedUp = rootView.findViewById(R.id.tv_phone_speed_up);
        mV_ClearGarbage = rootView.findViewById(R.id.tv_clear_garbage);
        mV_GarbageSize = rootView.findViewById(R.id.tv_garbage_size);
        // The toggler's constructor hides all three entry cards, so none shows until onResume
        // picks one.
        mEntryToggler = new HomeFragment.ViewToggler(rootView);

        // memory_entry, speed_entry and tab_speed all open the speed screen; they differ only in
        // the event id they log (620902, 620903, 620904).
        ClickUtils.with(findViewById(R.id.memory_entry)).click(view -> {
            StatsAgent.getInstance().onEvent(getContext(),620902);
            onSpeedTabClick(view);
        });
        ClickUtils.with(findViewById(R.id.rubbish_entry)).click(view -> {
            StatsAgent.getInstance().onEvent(getContext(),620901);
            onRubbishTabClick(view);
        });
        ClickUtils.with(findViewById(R.id.speed_entry)).click(view -> {
            StatsAgent.getInstance().onEvent(getContext(),620903);
            onSpeedTabClick(view);
        });
        ClickUtils.with(findViewById(R.id.tab_speed)).click(view -> {
            StatsAgent.getInstance().onEvent(getContext(),620904);
            onSpeedTabClick(view);
        });
        ClickUtils.with(findViewById(R.id.tab_rubbish)).click(view -> {
            StatsAgent.getInstance().onEvent(getContext(),620905);
            onRubbishTabClick(view);
        });
        ClickUtils.with(findViewById(R.id.tab_battery)).click(view -> {
            StatsAgent.getInstance().onEvent(getContext(),620906);
            onBatteryTabClick(view);
        });
        // Only the tab's visibility changes here; its click handler below is still attached.
        if (ChannelUtils.isChannel("oppo")) {
            findViewById(R.id.tab_battery).setVisibility(View.GONE);
        }
        ClickUtils.with(findViewById(R.id.tab_cpu_cool)).click(view -> {
            StatsAgent.getInstance().onEvent(getContext(),620907);
            onCpuCoolTabClick(view);
        });
    }
    /**
     * Keeps at most one of the rubbish, memory and speed entry views visible, looking up all three
     * once from the root passed in.
     */
    public static class ViewToggler {
        private View rubbishView;
        private View memoryView;
        private View speedView;

        public ViewToggler(View root) {
            rubbishView = root.findViewById(R.id.rubbish_entry);
            memoryView = root.findViewById(R.id.memory_entry);
            speedView = root.findViewById(R.id.speed_entry);
            hideAllExcept(null);
        }

        private void setViewVisibility(View view, int newVisibility) {
            // Skips setVisibility when the view already has the wanted state.
            if (view.getVisibility() != newVisibility) {
                view.setVisibility(newVisibility);
            }
        }

        public void hideAllExcept(View exceptView) {
            // Compares references, so passing null, as the constructor does, hides all three
            // views.
            if (rubbishView != exceptView) setViewVisibility(rubbishView, View.GONE);
            if (memoryView != exceptView) setViewVisibility(memoryView, View.GONE);
            if (speedView != exceptView) setViewVisibility(speedView, View.GONE);
        }

        public void showRubbish() {
            // Hides the other two before showing the target, so the show methods never leave two
            // cards visible at once.
            hideAllExcept(rubbishView);
            setViewVisibility(rubbishView, View.VISIBLE);
        }

        public void showSpeed() {
            hideAllExcept(speedView);
            setViewVisibility(speedView, View.VISIBLE);
        }

        public void showMemory() {
            hideAllExcept(memoryView);
            setViewVisibility(memoryView, View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        loadAd();

        // This number is shown as a memory-usage percentage in the text below.
        int runningTasks = FeatureLauncher.getInstance().getSpeedRandomNum();
        float garbageSizeGb = RubbishUtils.getRubbishSize();
        boolean isCleanedG = CleanManager.getInstance(getContext()).getCleanTimePreferences().isBestRubbish();
        boolean isSpeedG = CleanManager.getInstance(getContext()).getCleanTimePreferences().isBestMemory();
        LogUtils.log("HomeFragment", MessageFormat.format("状态刷新:内存占用：{0}% 垃圾大小:{1}GB 已清理:{2},已加速:{3}",
                runningTasks, garbageSizeGb, isCleanedG, isSpeedG));

        // When garbage is marked cleaned, only the label changes, and mV_GarbageSize keeps
        // whatever text it had before.
        if (isCleanedG) {
            mV_ClearGarbage.setText("系统隐藏垃圾");
        } else { // 垃圾
            SpannableString spannableString1 = new SpannableString(
                    MessageFormat.format("系统垃圾{0,number,0.#}GB", garbageSizeGb));
            // Index 4 skips the four-character prefix, so only the amount and "GB" are coloured;
            // the pattern 0.# drops a zero fraction, so 3.0 shows as "系统垃圾3GB".
            spannableString1.setSpan(new ForegroundColorSpan(0xFFFF512F), 4, spannableString1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mV_ClearGarbage.setText(spannableString1);

            mV_GarbageSize.setText(MessageFormat.format("{0,number,0.#}", garbageSizeGb));
        }

        // 内存占用加速标示
        if (isSpeedG) mV_PhoneSpeedUp.setText("手机内存占用");
        else {
            SpannableString spannableString2 = new SpannableString(
                    MessageFormat.format("内存占用{0,number,0}%", runningTasks));
            spannableString2.setSpan(new ForegroundColorSpan(0xFFFF512F), 4, spannableString2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mV_PhoneSpeedUp.setText(spannableString2);
        }

        // Uncleaned garbage gives the rubbish card. Cleaned garbage with memory not yet sped up
        // gives the memory card. Only when both flags are true does the speed card show.
        if (!isCleanedG) mEntryToggler.showRubbish();//垃圾优先级最高
        else {
            if (!isSpeedG) mEntryToggler.showMemory();//加速优先级其次
            else mEntryToggler.showSpeed();
        }
    }
}
