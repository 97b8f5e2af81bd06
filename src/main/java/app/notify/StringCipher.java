package app.notify;

/** Another name of the app's hidden strings: see {@link StringLookup}. */
public final class StringCipher {

    public static String of(String value) {
        return StringLookup.lookup(value);
    }
}
