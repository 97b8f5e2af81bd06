package app.notify;

/** Another name of the app's hidden strings: see {@link StringLookup}. */
public final class StringCodec {

    public static String decode(String value) {
        return StringLookup.lookup(value);
    }
}
