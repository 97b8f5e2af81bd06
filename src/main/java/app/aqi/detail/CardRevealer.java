package app.aqi.detail;

import android.widget.FrameLayout;

import util.AnimUtils;

/** Starts the header card's animation at the width its container was laid out with. */
public class CardRevealer implements AnimUtils.WidthCallback {
    private final AirQualityActivity.AnimatedHeaderCard card;

    public CardRevealer(AirQualityActivity.AnimatedHeaderCard card) {
        this.card = card;
    }

    @Override
    public void onMeasured(FrameLayout container, int width) {
        AirQualityActivity.AnimatedHeaderCard.startAnimationFor(card, container, width);
    }
}
