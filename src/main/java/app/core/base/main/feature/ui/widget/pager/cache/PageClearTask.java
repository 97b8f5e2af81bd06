/*
 * Runnable that, when run, calls PageLoader.Worker.clearPage on the worker it was built with, so
 * clearing a page can be queued and done later. The worker is final and set once; the name methods
 * only build strings from the class name.
 */
package app.core.base.main.feature.ui.widget.pager.cache;

public final class PageClearTask implements Runnable {

    public final PageLoader.Worker loader;

    public String nameTwice() {
        // doubledName calls repeatedName first; each of the three returns
        // "PageClearTaskPageClearTask".
        doubledName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String repeatedName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String doubledName() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public PageClearTask(PageLoader.Worker loader) {
        this.loader = loader;
    }

    public void idleLoop() {
        for (int index = 0; index < 58; index++) { }
    }

    public void emptyLoop() {
        for (int index = 0; index < 22; index++) { }
    }

    @Override
    public final void run() {
        PageLoader.Worker.clearPage(loader);
    }
}
