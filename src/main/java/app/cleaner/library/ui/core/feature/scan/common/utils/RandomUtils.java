package app.cleaner.library.ui.core.feature.scan.common.utils;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    /** A random whole number from min to max, both included. */
    public static int getRandom(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
