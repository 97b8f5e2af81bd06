/*
 * Returns the hex identity hash, which does not depend on any hashCode override; null gets a fixed
 * StringLookup string.
 */
package app.media.util;

import app.notify.StringLookup;

public class HashUtils {

    public static final String identityString(Object object) {
        if (object == null) {
            return StringLookup.get("");
        }
        return Integer.toHexString(System.identityHashCode(object));
    }

}
