/*
 * Runs a page's completion step by passing the callback it was built with to
 * LoadCallback.runComplete. Its other methods only run loops with empty bodies or build strings
 * from the class name.
 */
package app.core.base.main.feature.ui.widget.pager.cache;

public final class LoadFailedTask implements Runnable {

    public final LoadCallback loader;

    public void prepare() {
        for (int index = 0; index < 65; index++) { }
        settle();
    }

    /**
     * start calls prepare, which calls settle, so one start runs all three loops in turn.
     */
    public void start() {
        for (int index = 0; index < 50; index++) { }
        prepare();
    }

    /**
     * Returns the class's simple name written twice, so LoadFailedTask gives
     * LoadFailedTaskLoadFailedTask, and an empty name stays empty. The result of the doubledName
     * call is dropped.
     */
    public String nameTwice() {
        doubledName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String repeatedName() {
        doubledName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String doubledName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String pairedName() {
        nameTwice();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public LoadFailedTask(LoadCallback loader) {
        this.loader = loader;
    }

    public void settle() {
        for (int index = 0; index < 8; index++) { }
    }

    @Override
    public final void run() {
        LoadCallback.runComplete(loader);
    }
}
