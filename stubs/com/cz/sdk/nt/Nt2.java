/* Stand-in for the side-process SDK's entry (an outside SDK that no registry serves): it keeps and logs what it is handed. */
package com.cz.sdk.nt;

import android.util.Log;

public class Nt2 {
    private static String[] handed;

    public static void a(String value, String channel) {
        handed = new String[]{value, channel};
        Log.i("Nt2", "handed " + value + " on channel " + channel);
    }

    /** The value and channel of the last call. */
    public static String[] getHanded() {
        return handed;
    }
}
