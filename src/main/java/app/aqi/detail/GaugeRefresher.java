package app.aqi.detail;

import app.cleaner.tool.phone.main.feature.clean.residue.scan.ItemViewHolder;

/** Paints the screen's gauge in the summary card's colours once the card is laid out. */
public class GaugeRefresher implements Runnable {
    private final AirQualityActivity.AqiSummaryCard card;
    private final ItemViewHolder holder;

    public GaugeRefresher(AirQualityActivity.AqiSummaryCard card, ItemViewHolder holder) {
        this.card = card;
        this.holder = holder;
    }

    @Override
    public void run() {
        AirQualityActivity.AqiSummaryCard.updateGaugeFor(card, holder);
    }
}
