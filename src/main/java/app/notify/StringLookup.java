package app.notify;

/**
 * The app's hidden strings. Every call site passes "" and gets its argument back unchanged:
 * nothing is decoded here, so every hidden string is "".
 */
public class StringLookup {

    public static String lookup(String value) {
        return value;
    }

    public static String get(String value) {
        return lookup(value);
    }

    public static String decode(String value) {
        return lookup(value);
    }

    public static String resolve(String value) {
        return lookup(value);
    }
}
