package app.notify;

/** Another name of the app's hidden strings: see {@link StringLookup}. */
public final class StringDecoder {

    public static String decode(String value) {
        return StringLookup.lookup(value);
    }
}
