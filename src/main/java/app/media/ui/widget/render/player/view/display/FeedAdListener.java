/*
 * Handles a feed ad's callbacks for one AdFeedHost. Errors are logged and passed to
 * AdFeedHost.onLoadFailed, and closing hides the host's container when one is set. A loaded view
 * reaches the host's runOrRetry inside a FeedViewAttacher, and the static runAttachView lets
 * outside code reach the private attachView.
 */
package app.media.ui.widget.render.player.view.display;

import android.view.View;

import app.notify.BannerAdCallback;
import app.notify.LogUtil;
import app.notify.StringLookup;

class FeedAdListener extends BannerAdCallback {

	public final AdFeedHost host;

	public FeedAdListener(AdFeedHost host){
		this.host = host;

	}

	@Override
	public void onError(int code, String message){
		super.onError(code, message);
		LogUtil.error(StringLookup.get(""), code, message);
		AdFeedHost.onLoadFailed(host);
	}

	@Override
	public void onClosed(){
		super.onClosed();
		if(host.adContainer != null){
			host.adContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoaded(View view){
		super.onLoaded(view);
		LogUtil.debug(StringLookup.get(""));
		host.runOrRetry(new FeedViewAttacher(FeedAdListener.this, view));
	}

	private void attachView(View view){
		AdFeedHost.attachAdView(host, view);
	}

	public static void runAttachView(FeedAdListener listener, View view){
		listener.attachView(view);
	}

	@Override
	public void onAdShow(){
		super.onAdShow();
		LogUtil.debug(StringLookup.get(""));
	}


}
