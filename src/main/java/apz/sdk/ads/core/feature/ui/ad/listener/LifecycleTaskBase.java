/*
 * Base for a task that belongs to one HostActivity and follows its lifecycle, so the activity's
 * destroy event calls release(). runOrRetry asks the ActionGuard to run an action; on refusal it
 * logs and passes the activity intent to AdEventTracker a second later. The static helpers end the
 * task on a load error or dismissal, or schedule load() again after one second. call() resumes the
 * host through proceed().
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.base.HostActivity;
import app.client.core.common.module.policy.check.gate.guard.ActionGuard;
import app.base.util.DelayedExecutor;
import apz.base.common.lib.support.stats.AdEventTracker;
import app.base.task.BaseTask;

import app.notify.Action;
import app.notify.LogUtil;
import app.notify.StringLookup;

public abstract class LifecycleTaskBase extends BaseTask implements LifecycleObserver{
	private HostActivity host;
	private ActionGuard gate;

	public LifecycleTaskBase(HostActivity host, ActionGuard gate){
		this.gate = gate;
		this.host = host;
		// Registering here gives every subclass the onDestroy hook without subscribing itself.
		host.getLifecycle().addObserver(LifecycleTaskBase.this);
	}

	private void trackIntent() {
		AdEventTracker.track(LifecycleTaskBase.this.host.getIntent());
	}

	public void runOrRetry(Action action){
		// Only a false result from gate.call logs and schedules the intent tracking.
		if( ! gate.call(action)){
			LogUtil.info(StringLookup.get(""));
			// guard refused the action: hand the activity intent on after one second
			DelayedExecutor.postDelayed(() -> LifecycleTaskBase.this.trackIntent(), 1000L);
		}
	}

	public String doubledName(){
		repeatedName();
		String simpleName = getClass().getSimpleName();
		if(simpleName.isEmpty()){
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String nameTwice(){
		String simpleName = getClass().getSimpleName();
		if(simpleName.isEmpty()){
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String repeatedName(){
		nameTwice();
		String simpleName = getClass().getSimpleName();
		if(simpleName.isEmpty()){
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String pairedName(){
		nameTwice();
		String simpleName = getClass().getSimpleName();
		if(simpleName.isEmpty()){
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String echoedName(){
		nameTwice();
		String simpleName = getClass().getSimpleName();
		if(simpleName.isEmpty()){
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public HostActivity getActivity(){
		return host;
	}

	/** Loads the step's ad. */
	abstract void load();

	/**
	 * A load error and a dismissal both end the task the same way, through complete().
	 */
	static void onLoadError(LifecycleTaskBase task) {
		task.complete();
	}

	static void onDismissed(LifecycleTaskBase task) {
		task.complete();
	}

	/** Loads the ad again a second later, while the page is still open. */
	static void retryLoad(LifecycleTaskBase task) {
		DelayedExecutor.postDelayed(() -> {
			// The check runs when the delay fires, not when it is scheduled, so finishing the page
			// within that second drops the reload.
			if (!task.getActivity().isFinishing()) {
				task.load();
			}
		}, 1000);
	}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy(){
		release();
	}

	@Override
	public void call() throws Throwable{
		host.proceed();
	}

	public void spin(){
		for(int i = 0; i < 64; i++){}
	}

	public void idle(){
		for(int i = 0; i < 62; i++){}
	}

	public void tick(){
		for(int i = 0; i < 94; i++){}
	}
}
