/*
 * Feeds a list of TickerEntry objects to a RecyclerView. Each entry's type id becomes its view
 * type, the factory builds a matching holder for that type, and binding hands the entry at that
 * position to the holder.
 */
package at.orf.sport.fussball.lifeticker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

public class TickerAdapter extends RecyclerView.Adapter<BindableViewHolder<?>> {
    private TickerViewHolderFactory tickerViewHolderFactory;
    private List<TickerEntry> tickerItems;

    /**
     * Keeps the caller's list reference rather than a copy, so changes to that list show once the
     * RecyclerView refreshes.
     */
    public TickerAdapter(Context context, List<TickerEntry> tickerItems) {
        tickerViewHolderFactory = new TickerViewHolderFactory(LayoutInflater.from(context));
        this.tickerItems = tickerItems;
    }

    @NonNull
    @Override
    public BindableViewHolder<?> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return tickerViewHolderFactory.createFor(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(BindableViewHolder bindableViewHolder, int i) {
        bindableViewHolder.bind(tickerItems.get(i));
    }

    /**
     * The value returned here is the type id that onCreateViewHolder passes on to the factory.
     */
    @Override
    public int getItemViewType(int position) {
        return tickerItems.get(position).getItemTypeId();
    }

    @Override
    public int getItemCount() {
        return tickerItems.size();
    }
}
