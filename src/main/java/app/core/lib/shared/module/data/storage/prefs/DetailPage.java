package app.core.lib.shared.module.data.storage.prefs;

/** A detail page that {@link DetailLoader} fetched. */
public class DetailPage {

    public static class PageData {
        public final String url;
        public final int type;
        public final int packageId;
        /** The page as the server sent it. */
        public final String content;

        public PageData(String url, int type, int packageId, String content) {
            this.url = url;
            this.type = type;
            this.packageId = packageId;
            this.content = content;
        }
    }
}
