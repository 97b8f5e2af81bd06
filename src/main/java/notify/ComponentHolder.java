package notify;

/** The app's component, which the registry keeps. */
public class ComponentHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ComponentHolder create() {
            return new ComponentHolder();
        }
    }
}
