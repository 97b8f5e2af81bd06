/*
 * Shows a title and a result text that arrive through the fragment's arguments. initParam copies
 * the strings under "extra_action_title" and "extra_result_desc" into two fields, and initData
 * later writes each non-empty one into the title bar and the result text view and wires the back
 * view. initData therefore depends on initParam having filled the fields first. If an argument is
 * absent or empty, that view keeps the text from its layout.
 */
package app.cleaner.mobile.tools.core.feature.privacy.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;
import app.cleaner.mobile.tools.core.binding.generated.layout.views.PrivacyInfoBinding;
import app.cleaner.mobile.tools.core.callback.host.FragmentHost;
import app.cleaner.mobile.tools.core.base.page.BaseFragment;

/**
 * @description: 显示参数中传入的操作标题和结果描述
 */
public class PrivacyInfoFragment extends BaseFragment<PrivacyInfoBinding> {

    /**
     * Filled only by initParam; stays null when no arguments were set or the key is missing.
     */
    private String actionTitle;
    private String resultDesc;

    public PrivacyInfoFragment() {
        super();
    }

    public void spinLong() {
        for (int i = 0; i < 36; i++) {
        }
    }

    /**
     * Calls getSimpleNameStacked, which calls getSimpleNameDoubled, and ignores both results. It
     * returns the class's simple name twice, e.g. "PrivacyInfoFragmentPrivacyInfoFragment", or ""
     * if the name is empty.
     */
    public String getSimpleNameTwice() {
        getSimpleNameStacked();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return AppResources.layout.fragment_privacy_info;
    }

    @Override
    public void initParam() {
        // args is not declared here, so it comes from BaseFragment. With a null bundle both fields
        // stay null, and initData then leaves the views unchanged.
        args = getArguments();
        if (args != null) {
            actionTitle = args.getString("extra_action_title");
            resultDesc = args.getString("extra_result_desc");
        }
    }

    /**
     * Back is handed to the hosting activity, so the activity decides whether the page closes.
     */
    private void goBack(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Same call chain and result as getSimpleNameTwice.
     */
    public String getSimpleNameRepeated() {
        getSimpleNameStacked();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty treats null and "" alike, so a missing argument never replaces the
        // layout's text.
        if (!TextUtils.isEmpty(actionTitle)) {
            binding.titleBar.tvTitle.setText(actionTitle);
        }
        if (!TextUtils.isEmpty(resultDesc)) {
            binding.tvResultDesc.setText(resultDesc);
        }
        binding.titleBar.backView.setOnClickListener(view -> {
            goBack(view);
        });
    }

    public String getSimpleNameDoubled() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Passes the host to BaseFragment. PrivacyProtectionActivity uses the no-argument constructor
     * instead.
     */
    public PrivacyInfoFragment(FragmentHost host) {
        super(host);
    }

    public String getSimpleNameStacked() {
        getSimpleNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinShort() {
        for (int i = 0; i < 19; i++) {
        }
    }

    /**
     * Always returns true to its caller. The back key for this screen is handled in
     * PrivacyProtectionActivity.onBackPressed.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
