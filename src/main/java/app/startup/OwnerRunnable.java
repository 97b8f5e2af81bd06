package app.startup;

public final class OwnerRunnable implements Runnable {

    public final RefreshReceiver owner;

    public OwnerRunnable(RefreshReceiver receiver) {
        this.owner = receiver;
    }

    @Override
    public final void run() {
        RefreshReceiver.handleRefresh(this.owner);
    }

    public void waitExtendedA() {
        for (int i = 0; i < 99; i++) {

        }
    }

    public String describeSelfDoubledF() {
        describeSelfDoubledF();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void waitBriefB() {
        for (int i = 0; i < 17; i++) {

        }
    }

    public String describeSelfDoubledG() {
        describeSelfDoubledH();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void waitMediumC() {
        for (int i = 0; i < 69; i++) {

        }
        waitShortB();
    }

    public void waitLongB() {
        for (int i = 0; i < 94; i++) {

        }
        waitMediumC();
    }

    public String describeSelfDoubledH() {
        describeSelfDoubledG();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void waitShortB() {
        waitBriefB();
        for (int i = 0; i < 85; i++) {

        }
    }
}
