package app.notify;

/** The app's feature switch; nothing in the app turns it off. */
public final class AppSwitches {
    public static final AppSwitches INSTANCE = new AppSwitches();

    public boolean isOn() {
        return true;
    }
}
