package app.media.util;

/**
 * simple count down
 *
 *
 */
class CountdownController {

    static class CountdownTask extends java.util.TimerTask {
        public final CountdownController controller;
        public int remaining;

        public CountdownTask(CountdownController controller) {
            this.controller = controller;
            this.remaining = readCount(controller);
        }

        private void fire() {
            setRunning(controller, false);
            if (getCallback(controller) != null) {
                getCallback(controller).call();
            }
        }

        @Override
        public void run() {
            tick(controller, remaining);
            if (remaining == 0) {
                onFinish(controller);
                getHandler(controller).post(new TickRunnable(this));
            }
            --remaining;
        }

        public static void fireOf(CountdownTask task) {
            task.fire();
        }
    }

}
