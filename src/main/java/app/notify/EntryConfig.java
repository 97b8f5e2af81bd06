package app.notify;

import app.framework.page.ActivityTarget;

/** An entry the platform shows for the app. */
public interface EntryConfig {
    String getName();

    String getDescription();

    Class<? extends ActivityTarget> getTargetClass();
}
