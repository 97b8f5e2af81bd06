/*
 * Shows a list of cards in a RecyclerView, using each card's layout resource as its view type so
 * that each distinct layout gets its own holders.
 */
package app.aqi.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.tool.phone.main.feature.clean.residue.scan.ItemViewHolder;

/** Shows a list of cards, each in its own layout. */
public class CardAdapter<T extends Card> extends RecyclerView.Adapter<ItemViewHolder> {
    private List<T> cards = new ArrayList<>();

    public void setData(List<T> cards) {
        // The given list is kept as the adapter's own, not copied, and every row is rebound.
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder receives it as layout and
        // inflates it directly.
        return cards.get(position).layout;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
        return new ItemViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        cards.get(position).onBind(holder);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
