package app.notify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.client.sdk.base.core.res.gen.values.ResourceIds;

/** Makes the ad feed's view: the tab row over the pager. */
public class ContentViewFactory {

    public View create(Context context) {
        return LayoutInflater.from(context).inflate(ResourceIds.layout.ad_feed, null);
    }
}
