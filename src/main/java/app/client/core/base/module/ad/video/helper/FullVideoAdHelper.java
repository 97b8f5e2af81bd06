/*
 * A process-wide singleton that loads and shows one full-screen video ad through AdManager, using
 * the unit id in mRealityFullVideoAdUnitId. init must run first, since it sets the Activity and
 * creates the listener map. Loading happens through init, preLoad, showAd or the reload after a
 * dismiss. show or showAd records the caller's key in mCurTag and keeps only that caller's
 * listener. The AdManager callbacks and the main-looper handler report to the listener under
 * mCurTag. The handler fails that listener if no ad is ready within DEFAULT_TIME_OUT. The
 * mIsLoading and mIsLoaded flags stop a second load from starting while one is running.
 */
package app.client.core.base.module.ad.video.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import app.client.core.base.module.config.remote.data.provider.AdConfig;

import app.notify.AdFetcher;
import app.notify.AdManager;

import java.util.concurrent.ConcurrentHashMap;

@Keep
public class FullVideoAdHelper {
    private static final String TAG = "AdFullVideoHelper";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile FullVideoAdHelper sInstance = null;

    private Activity mActivity;


    /**
     * Read from AdConfig when the singleton is built; an empty value or "-1" makes load return at
     * once and isReady return false.
     */
    public String mRealityFullVideoAdUnitId = AdConfig.getInstance().getRealityFullVideoAdUnitId();

    private boolean mIsLoading = false;
    private boolean mIsLoaded = false;
    /**
     * Null until init runs. showAd clears it before each put, so it holds at most the one listener
     * stored under mCurTag.
     */
    private ConcurrentHashMap<String, InterstitialAdListener> mListenerHashMap;


    private String mCurTag;
    /**
     * Delay in milliseconds between timeOutStart and the HANDLE_TIME_OUT message.
     */
    private long DEFAULT_TIME_OUT = 7000;//7秒
    private static final int HANDLE_TIME_OUT = 100;
    private static final int HANDLE_AD_SHOW = 101;
    /**
     * Bound to the main looper, so timeouts and shows posted from any thread run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_TIME_OUT:
                    // After a timeout, the current listener gets a fail and every listener is
                    // dropped. mIsLoading is reset, so a later showAd starts a new load instead of
                    // waiting again.
                    InterstitialAdListener listenerTimeout = mListenerHashMap.get(mCurTag);
                    if (listenerTimeout != null) {
                        listenerTimeout.fail(Integer.MIN_VALUE, "显示超时");
                    }
                    mListenerHashMap.clear();
                    mIsLoading = false;
                    break;
                case HANDLE_AD_SHOW:
                    // Shows the ad only if the Activity is still alive and a listener is still
                    // registered for mCurTag, so a release made after posting cancels the show.
                    if ((null != mActivity) && !mActivity.isFinishing()) {
                        InterstitialAdListener listener = mListenerHashMap.get(mCurTag);
                        if (null != listener) {
                            AdManager.INSTANCE.show(mActivity, mRealityFullVideoAdUnitId);
                            listener.show();
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    };

    private FullVideoAdHelper() {
    }

    /**
     * 单例获取实例
     *
     * @return 返回{@link FullVideoAdHelper}的一个实例
     */
    @Keep
    public static FullVideoAdHelper getInstance() {
        // Locks only while the instance is still null; later calls return the instance without
        // synchronizing.
        if (null == sInstance) {
            synchronized (FullVideoAdHelper.class) {
                if (null == sInstance) {
                    sInstance = new FullVideoAdHelper();
                }
            }
        }
        return sInstance;
    }

    private void load(int amount, String from) {
        Log.e(TAG, "调用" + TAG + "-->load()");
        if (TextUtils.isEmpty(mRealityFullVideoAdUnitId) || "-1".equals(mRealityFullVideoAdUnitId)) {
            return;
        }
        // While a load is running, a new call does not start another one and instead reports a
        // failure to the current listener.
        if (mActivity == null || mActivity.isFinishing() || mIsLoading) {
            Log.i(TAG, "load-null == mActivity || mActivity.isFinishing() || mIsLoading =" + mIsLoading);
            if (null != mListenerHashMap) {
                InterstitialAdListener listenerTimeout = mListenerHashMap.get(mCurTag);
                if (listenerTimeout != null) {
                    listenerTimeout.fail(Integer.MIN_VALUE, "activity 已释放 2");
                }
            }
            return;
        }
        // Set before the request so that preLoad and showAd wait for this load instead of starting
        // a second one.
        mIsLoading = true;
        AdManager.INSTANCE.load(mActivity, mRealityFullVideoAdUnitId, new AdFetcher.AdLoadListener() {
            @Override
            public void onReady() {
                Log.i(TAG, "onReady");
                // Once the ad is ready, the pending timeout is cancelled and the ad is shown right
                // away if a listener is waiting under mCurTag.
                mIsLoading = false;
                mIsLoaded = true;
                timeOutCancel();
                if (mListenerHashMap != null) {
                    InterstitialAdListener listener = mListenerHashMap.get(mCurTag);
                    if (listener != null) {
                        if (null != mActivity && !mActivity.isFinishing()) {
                            AdManager.INSTANCE.show(mActivity, mRealityFullVideoAdUnitId);
                            listener.show();
                        }
                    }
                }

            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "onClick");
            }

            @Override
            public void onAdSkip() {
                Log.i(TAG, "onAdSkip");
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "onShow");
            }

            @Override
            public void onError(int i, String error) {
                Log.i(TAG, "onFailedToLoad = " + error);
                // Clears both flags so that the next showAd or preLoad starts a fresh load. It
                // also removes the failed listener so it is notified only once.
                mIsLoading = false;
                mIsLoaded = false;
                //广告加载失败的情形下回调
                timeOutCancel();
                if (mListenerHashMap != null) {
                    InterstitialAdListener listener = mListenerHashMap.get(mCurTag);
                    if (listener != null) {
                        listener.fail(i, error);
                    }
                    mListenerHashMap.remove(mCurTag);
                }
            }

            @Override
            public void onAdDismiss() {
                Log.i(TAG, "onClosed");
                // After the ad closes, the listener is told and removed, and the next ad is loaded
                // at once so a later show can find it ready.
                mIsLoaded = false;
                if (mListenerHashMap != null) {
                    InterstitialAdListener listener = mListenerHashMap.get(mCurTag);
                    if (listener != null) {
                        listener.close();
                    }
                    mListenerHashMap.remove(mCurTag);
                    load(0, "AdDismiss");
                } else {
                    Log.i(TAG, "onAdDismiss-mListenerHashMap==null");
                }
            }

            @Override
            public void onLoaded() {
                Log.i(TAG, "onLoaded");
            }
        });


    }


    private void timeOutCancel() {
        // Removes any pending timeout so that a finished or restarted flow does not get a late
        // fail.
        mHandler.removeMessages(HANDLE_TIME_OUT);
    }

    private void timeOutStart() {
        mHandler.sendEmptyMessageDelayed(HANDLE_TIME_OUT, DEFAULT_TIME_OUT);
    }

    public String getSimpleTagC() {
        getSimpleTagE();
        String simpleTag = getClass().getSimpleName();
        return !simpleTag.isEmpty() ? simpleTag + simpleTag : simpleTag;
    }

    public String getSimpleTagD() {
        String simpleTag = getClass().getSimpleName();
        return !simpleTag.isEmpty() ? simpleTag + simpleTag : simpleTag;
    }

    public String getSimpleTagE() {
        getSimpleTagD();
        String simpleTag = getClass().getSimpleName();
        return !simpleTag.isEmpty() ? simpleTag + simpleTag : simpleTag;
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Resets the flags and drops all listeners before asking AdManager to destroy the ad for
        // the current Activity and unit.
        mIsLoading = false;
        mIsLoaded = false;
        if (mListenerHashMap != null) {
            mListenerHashMap.clear();
        }
        if (mActivity != null) {
            AdManager.INSTANCE.destroy(mActivity, mRealityFullVideoAdUnitId);
        }
    }

    /**
     * 初始化并预加载
     */
    public void init(Activity activity, boolean load) {
        // Replaces the Activity and gives a fresh, empty listener map, so listeners registered
        // before a second init are lost.
        Log.e(TAG, "调用" + TAG + "-->init()");
        mCurTag = "";
        mListenerHashMap = new ConcurrentHashMap<>();
        mActivity = activity;
        if (load) {
            load(0, "Main");
        }
    }


    /**
     * 是否缓存好了，准备好了
     */
    public boolean isReady() {
        // True only when the local mIsLoaded flag and AdManager both report a loaded ad; the unit
        // id and Activity checks come first.
        Log.e(TAG, "调用" + TAG + "-->isReady()");
        if (TextUtils.isEmpty(mRealityFullVideoAdUnitId) || "-1".equals(mRealityFullVideoAdUnitId)) {
            return false;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return false;
        }
        return mIsLoaded && AdManager.INSTANCE.isLoaded(mActivity, mRealityFullVideoAdUnitId);
    }

    /**
     * 预取
     */
    public void preLoad(String from) {
        // Starts a load only when none is running and no loaded ad is cached, so calling it
        // repeatedly is harmless.
        Log.e(TAG, "调用" + TAG + "-->preLoad(),from-->" + from);
        if (mActivity == null || mActivity.isFinishing()) {
            Log.i(TAG, "preLoad-mActivity == null || mActivity.isFinishing()");
            return;
        }
        if (mIsLoading || (mIsLoaded && AdManager.INSTANCE.isLoaded(mActivity, mRealityFullVideoAdUnitId))) {
            Log.e(TAG, "preLoad-mIsLoading=" + mIsLoading + ",mIsLoaded=" + mIsLoaded + ",isLoaded=" + AdManager.INSTANCE.isLoaded(mActivity, mRealityFullVideoAdUnitId));
            return;
        }
        load(0, from);
    }

    /**
     * Removes the listener for that key; if it was the current one, later callbacks and the
     * handler find no listener and skip it.
     */
    public void release(String Key) {
        if (mListenerHashMap != null) {
            mListenerHashMap.remove(Key);
        }
    }

    /**
     * Takes effect on the next load, show or isReady check; an ad that is already cached is not
     * reloaded.
     */
    public void setFullVideoUnitId(String mRealityFullVideoAdUnitId) {
        this.mRealityFullVideoAdUnitId = mRealityFullVideoAdUnitId;
    }

    /**
     * Unlike showAd, it fails at once with -1 instead of loading and waiting when no ad is cached.
     */
    public void show(InterstitialAdListener listener, String Key) {
        if (isReady()) {
            showAd(listener, Key);
        } else {
            if (null != listener) {
                listener.fail(-1, "未完成预加载");
            }
        }

    }

    /**
     * 展示广告
     */
    public void showAd(InterstitialAdListener listener, String Key) {
        // A null listener returns without showing anything, because every later result must be
        // reported to one.
        Log.e(TAG, "调用" + TAG + "-->show()");
        if (listener == null) {
            Log.i(TAG, "show-InterstitialAdListener==null");
            return;
        }
        mCurTag = Key;
        try {
            if (mActivity == null || mActivity.isFinishing()) {
                Log.i(TAG, "show-mActivity == null || mActivity.isFinishing()");
                listener.fail(Integer.MIN_VALUE, "activity 已释放");
                return;
            }
            // Clearing first keeps only the latest caller. A caller whose show is still pending is
            // replaced without being told.
            mListenerHashMap.clear();
            mListenerHashMap.put(mCurTag, listener);
            timeOutCancel();
            // If the ad is cached, the show is posted to the handler. If nothing is loading, a
            // timeout starts with a new load. If a load is already running, only the timeout
            // starts and onReady will show the ad. For example, a load still running 7000 ms after
            // this call ends in a timeout fail.
            if (mIsLoaded && AdManager.INSTANCE.isLoaded(mActivity, mRealityFullVideoAdUnitId)) {
                Log.i(TAG, "show-ad_show 显示广告");
                mHandler.sendEmptyMessage(HANDLE_AD_SHOW);
            } else if (!mIsLoading) {
                Log.i(TAG, "show-ad_load 重新加载");
                timeOutStart();
                load(1, Key);
            } else {
                Log.i(TAG, "show-timeOutStart");
                timeOutStart();

            }
        } catch (Exception e) {
            // Any exception while showing is reported to the listener with Integer.MIN_VALUE
            // rather than thrown to the caller.
            listener.fail(Integer.MIN_VALUE, "未知异常");
            e.printStackTrace();
        }
    }

    public void countToFifteen() {
        for (int i = 0; i < 15; i++) {
        }
    }

    public void countToSixtyTwo() {
        for (int i = 0; i < 62; i++) {
        }
    }

    public void countToThirty() {
        for (int i = 0; i < 30; i++) {
        }
    }

    /**
     * 广告回调接口
     */
    @Keep
    public interface InterstitialAdListener {
        /**
         * Called right after AdManager is asked to show the ad.
         */
        void show();

        /**
         * Integer.MIN_VALUE marks failures found in this helper, -1 means show found no cached ad,
         * and any other code comes from AdManager's onError.
         */
        void fail(int i, String error);

        /**
         * Called when the shown ad is dismissed, just before the listener is removed.
         */
        void close();
    }


}
