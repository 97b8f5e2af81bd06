package app.aqi.detail;

import androidx.annotation.LayoutRes;

import app.cleaner.tool.phone.main.feature.clean.residue.scan.ItemViewHolder;

/** A card of a card list: its layout, and how it fills a holder of that layout. */
public abstract class Card {
    final int layout;

    public Card(@LayoutRes int layout) {
        this.layout = layout;
    }

    public abstract void onBind(ItemViewHolder holder);
}
