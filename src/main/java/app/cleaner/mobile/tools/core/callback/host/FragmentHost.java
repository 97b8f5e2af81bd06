package app.cleaner.mobile.tools.core.callback.host;

/** The page that shows a cleaner fragment. */
public interface FragmentHost {
}
