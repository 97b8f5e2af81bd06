/*
 * Tracks one splash ad attempt: a deadline measured from now, whether the ad loaded, whether it
 * was handled as shown, and how many retries were used. retry clears the loaded and shown flags,
 * restarts a one-second timer and reports whether the retry budget allows another load.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

// ---------------------------
// 数据
// ---------------------------
final class SplashAdCountdown {
    private boolean adReady = false;
    private boolean shown = false;
    private long endTime;
    private int retryCount = 0;

    public SplashAdCountdown(long time) {
        startTimer(time);
    }

    private boolean canRetry() {
        // retryCount is incremented before this check, so retries 1 and 2 return true and retry 3
        // returns false.
        return retryCount <= 2;
    }

    public boolean isExpired() {
        // Equality counts as expired; startTimer(3000) at clock 10000 expires once the clock reads
        // 13000.
        return endTime <= System.currentTimeMillis();
    }

    public boolean isReady() {
        return adReady;
    }

    public boolean isShown() {
        return shown;
    }

    public void markReady() {
        adReady = true;
    }

    /**
     * State is reset and the timer restarted even when the returned value is false.
     */
    public boolean retry() {
        retryCount++;
        adReady = false;
        shown = false;
        startTimer(1000);
        return canRetry();
    }

    public void markShown() {
        shown = true;
    }

    public void startTimer(long time) {
        // Overwrites the earlier deadline rather than extending it.
        endTime = System.currentTimeMillis() + time;
    }

    public void warmUp() {
        for (int i = 0; i < 44; i++) { }
        idleLoop();
        idleLoop();
    }

    public String describeClassDoubled() {
        describeClassTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassRepeated() {
        describeClassTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void idleLoop() {
        for (int i = 0; i < 6; i++) { }
    }
}
