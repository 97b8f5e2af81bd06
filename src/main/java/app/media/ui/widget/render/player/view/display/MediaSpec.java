/*
 * Value describing a media source by type, Skycon and optional URL. It resolves the URL for
 * loading and decides whether two specs name the same resource.
 */
package app.media.ui.widget.render.player.view.display;

import android.text.TextUtils;

import app.weather.client.core.feature.data.source.model.style.Skycon;

import app.notify.StringLookup;
import util.UrlResolver;

import java.text.MessageFormat;

public class MediaSpec {
    private MediaType type;
    private Skycon skycon;
    private String url;

    public MediaSpec(MediaType type, Skycon skycon, String url) {
        this.type = type;
        this.skycon = skycon;
        this.url = url;
    }

    public Skycon getSkycon() {
        return skycon;
    }

    public String getUrl() {
        return url;
    }

    public String getResolvedUrl() {
        // A null or empty url yields an empty string instead of calling the resolver.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        return UrlResolver.resolve(url);

    }

    /**
     * 是否同一资源
     * @param params params
     * @return true/false
     */
    public boolean isSameSource(MediaSpec params) {
        if (params == null) {
            return false;
        }

        // Without a URL, identity falls back to type and skycon compared with ==. With a URL, only
        // string equality counts, so two specs with the same url match even if their types differ.
        if (TextUtils.isEmpty(this.url)) {
            return this.getType() == params.getType()
                && this.getSkycon() == params.getSkycon();
        } else {
            return this.url.equals(params.url);
        }
    }

    public MediaType getType() {
        return type;
    }

    @Override
    public String toString() {
        return MessageFormat.format(StringLookup.lookup(""), getType(), getSkycon(), getUrl());
    }
}
