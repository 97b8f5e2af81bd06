/*
 * Base frame layout for pages that inflate their own layout, hold a view model and lifecycle
 * owner, and load or unload as a position is selected. The constructor inflates through data
 * binding when LayoutHelper yields a positive layout id, and then calls initView. Positions arrive
 * through setPositionWhenReady; until attachAndRunPending has run, only the latest request is
 * stored as a pending action. A selection calls onLoad and sets resumed, while hide and position
 * switches clear the LiveData observers registered through observeLiveData.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.client.core.module.main.data.LiveDataManager;

import common.Callback;
import common.LayoutHelper;

/**
 * 包含绑定布局的基础控件，LiveData回调等
 * LiveData回调请使用observeLiveData，页面卸载时会自动清理
 */
public abstract class BaseBindingLayout<T extends ViewModel> extends FrameLayout {

    /**
     * Created lazily on the first observe or clear call, bound to the owner passed to the
     * constructor.
     */
    private LiveDataManager liveDataManager;
    private T viewModel;
    private ViewDataBinding binding;
    /**
     * Stays -1 until a position is first selected, and is kept across hide.
     */
    private int position = -1;
    private boolean attached = false;
    /**
     * Holds at most one deferred selection; a newer request before attach replaces the older one,
     * so requesting 2 and then 5 applies only 5.
     */
    private Callback pendingAction;
    /**
     * True between onLoad and the next deactivate; it decides whether a selection loads fresh or
     * switches.
     */
    private boolean resumed = false;
    private LifecycleOwner owner;

    /**
     * 构造函数中加载Layout,设置databind
     *
     * @param context
     */
    public BaseBindingLayout(@NonNull Context context, T model, LifecycleOwner owner) {
        // viewModel and owner are assigned before inflation so getOwner already returns the passed
        // owner when the binding receives it. initView runs last and inside this constructor, so
        // subclass field initializers have not run yet when it is called.
        super(context);
        this.viewModel = model;
        this.owner = owner;
        //加载布局
        int res = LayoutHelper.Instance.getLayoutId(this);
        if (res > 0) {
            // Attaches the inflated views to this layout; with a non-positive id, binding stays
            // null and getViewDataBind returns null.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), res, this, true);
            binding.setLifecycleOwner(getOwner());
        } else {
            LayoutHelper.Instance.inflate(this, LayoutInflater.from(getContext()), this, true);
        }
        initView();
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    private LiveDataManager getLiveDataManager() {
        if (liveDataManager == null) {
            liveDataManager = new LiveDataManager(getOwner());
        }
        return liveDataManager;
    }

    /**
     * 选中位置时加载页面
     */
    public abstract void onLoad();

    public abstract void onUnload();

    //初始化控件
    public abstract void initView();

    //获取Viewmode
    public T getViewModel() {
        return viewModel;
    }

    //获取databinding类
    public <T extends ViewDataBinding> T getViewDataBind() {
        // Unchecked cast: the caller's target type decides, and a mismatch fails with
        // ClassCastException where the result is assigned.
        return (T) binding;
    }

    public void observeLiveData(LiveData liveData, Observer observer) {
        getLiveDataManager().observe(liveData, observer);
    }

    public void clearLiveData() {
        getLiveDataManager().clear();
    }

    /**
     * Marks the layout ready and runs the stored selection once, clearing it so a later attach
     * does not replay it.
     */
    public void attachAndRunPending() {
        attached = true;
        if (pendingAction != null) {
            pendingAction.call();
            pendingAction = null;
        }
    }

    /**
     * Clears observers and resumed but keeps position, so selecting the same position afterwards
     * calls onLoad again.
     */
    public void hide() {
        deactivate();
    }

    /**
     * 设置加载的位置，未就绪时等到attachAndRunPending后再执行
     *
     * @param newPosition 位置
     */
    public void setPositionWhenReady(int newPosition) {
        // Once attached, the selection applies at once; before that it is stored, replacing any
        // earlier stored one.
        if (attached) {
            applyPositionDeferred(newPosition);
            return;
        }
        pendingAction = () -> applyPositionDeferred(newPosition);
    }

    private void applyPositionDeferred(int newPosition) {
        selectPosition(newPosition);
    }

    /**
     * Example: a first call with 3 stores 3 and loads; a call with 5 while resumed deactivates,
     * stores 5 and loads; a repeated 5 does nothing. While resumed with a stored -1, no switch
     * happens.
     */
    private void selectPosition(int newPosition) {
        if (!resumed) {
            this.position = newPosition;
            onLoad();
            resumed = true;
        } else {
            if (this.position != -1 && this.position != newPosition) {
                deactivate();
                this.position = newPosition;
                onLoad();
                resumed = true;
            }
        }
    }

    /**
     * Acts only while resumed, so repeated hides clear the observers once.
     */
    private void deactivate() {
        if (resumed) {
            clearLiveData();
            resumed = false;
        }
    }

    //获取加载的位置
    public int getPosition() {
        return position;
    }

    /**
     * The loop body is empty; no state changes.
     */
    public void idleLoopA() {
        for (int i = 0; i < 52; i++) { }
    }

    public void idleLoopB() {
        for (int i = 0; i < 51; i++) { }
    }

    public void idleLoopC() {
        for (int i = 0; i < 68; i++) { }
    }

    public void idleLoopD() {
        for (int i = 0; i < 15; i++) { }
    }

    /**
     * Returns the simple class name written twice, for example Foo gives FooFoo; an empty name, as
     * for anonymous classes, is returned as is. The describeClassTwice result is discarded.
     */
    public String describeClassDoubled() {
        describeClassTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassRepeated() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassTwice() {
        describeClassRepeated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }
}
