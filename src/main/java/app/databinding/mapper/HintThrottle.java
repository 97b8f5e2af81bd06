package app.databinding.mapper;

import app.databinding.mapper.SideslipGestureDetector;

/**
 * Gesture listener that forwards hint callbacks to the manager's SideslipAd_Hint, letting through
 * at most one call per 100 ms gap.
 */
class HintThrottle implements SideslipGestureDetector.OnGestureListener {

    private final SideslipAdManager manager;
    public long lastHintTime;

    public HintThrottle(SideslipAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onHint() {
        long now = System.currentTimeMillis();
        // lastHintTime starts at 0, so the first hint passes. A second hint 60 ms later is
        // dropped, while one 150 ms later passes. Because of abs, a clock set back by more than
        // 100 ms also passes.
        if (Math.abs(now - lastHintTime) > 100) {
            lastHintTime = System.currentTimeMillis();
            manager.SideslipAd_Hint();
        }
    }
}
