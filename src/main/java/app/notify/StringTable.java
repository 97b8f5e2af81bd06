package app.notify;

/** Another name of the app's hidden strings: see {@link StringLookup}. */
public final class StringTable {

    public static String get(String value) {
        return StringLookup.lookup(value);
    }
}
