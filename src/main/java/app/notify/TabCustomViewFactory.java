package app.notify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.client.sdk.base.core.res.gen.values.ResourceIds;

/** Makes a tab's view in the ad feed: its title and its new-content dot. */
public class TabCustomViewFactory {

    public View create(Context context) {
        return LayoutInflater.from(context).inflate(ResourceIds.layout.ad_feed_tab, null);
    }
}
