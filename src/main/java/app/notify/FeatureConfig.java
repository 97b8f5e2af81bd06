/*
 * Lists the settings a platform feature runs with, such as its limit, tag, start time, types and
 * switches.
 */
package app.notify;

/** How a platform feature runs. */
public interface FeatureConfig {
    Integer getLimit();

    String getTag();

    boolean isStrictMode();

    boolean isAutoStart();

    Long getStartTime();

    boolean isSilent();

    int[] getTypes();

    boolean isFeatureEnabled();
}
