/*
 * Shows a player's result list in a RecyclerView. getItemViewType() reports each item's type,
 * onCreateViewHolder() lets the factory build a holder for that type, and onBindViewHolder() hands
 * the item's data to that holder's bind(). Changes to the list passed in appear only after a
 * RecyclerView notify call.
 */
package at.orf.sport.fussball.playerdetail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.playerdetail.models.PlayerResultListItem;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

/**
 * Each item's type picks its holder through PlayerResultsHolderFactory, and its data is bound to
 * that holder; the item list is held as passed, not copied.
 */
public class PlayerResultsAdapter extends RecyclerView.Adapter<BindableViewHolder<?>> {

    private List<PlayerResultListItem> items;
    private PlayerResultsHolderFactory factory;

    public PlayerResultsAdapter(Context context, List<PlayerResultListItem> items) {
        factory = new PlayerResultsHolderFactory(LayoutInflater.from(context));
        this.items = items;
    }

    @Override
    public BindableViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.createFor(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        PlayerResultListItem item = items.get(position);
        holder.bind(item.getData());
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
