package notify;

/** Keeps the app's component for the process. */
public class ComponentRegistry {
    private static ComponentHolder component;

    public static void register(ComponentHolder holder) {
        component = holder;
    }
}
