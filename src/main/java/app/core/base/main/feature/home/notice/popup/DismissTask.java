/*
 * Runnable that, when run, hands its stored dialog holder to
 * NoticeController.DialogHolder.dismiss, so a dismissal can be queued and carried out later. The
 * holder is fixed at construction; the other members only build strings from the class name.
 */
package app.core.base.main.feature.home.notice.popup;

public final class DismissTask implements Runnable {

    /**
     * Holder passed to dismiss on each run; being final, a task always targets the holder it was
     * built with.
     */
    public final NoticeController.DialogHolder holder;

    public void prepare() {
        for (int index = 0; index < 45; index++) { }
        settle();
    }

    /**
     * Calls pairedName first, then returns the simple class name joined with itself, for example
     * "DismissTaskDismissTask"; an empty name is returned as is.
     */
    public String nameTwice() {
        pairedName();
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

    public String pairedName() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public DismissTask(final NoticeController.DialogHolder holder) {
        this.holder = holder;
    }

    public void idleLoop() {
        for (int index = 0; index < 88; index++) { }
    }

    public void emptyLoop() {
        for (int index = 0; index < 100; index++) { }
    }

    public void settle() {
        for (int index = 0; index < 88; index++) { }
    }

    public void busyLoop() {
        for (int index = 0; index < 53; index++) { }
    }

    @Override
    public final void run() {
        // The dismissal itself is done by the static DialogHolder.dismiss, with this task's holder
        // as its argument.
        NoticeController.DialogHolder.dismiss(holder);
    }
}
