package app.aqi.detail;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;

/** Base of the screens that name a presenter type P. */
public abstract class BaseActivity<P> extends ComponentActivity {

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
