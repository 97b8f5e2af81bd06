package util;

/** Switches of app features. */
public class FeatureFlags {
    /** Item click and long-click listeners of list adapters. */
    public static boolean itemClickEnabled = true;
}
