/*
 * Shows the squad rows built by SquadBuilder in a RecyclerView. Each row's type code picks the
 * holder that SquadHolderFactory inflates, and the row's data is bound into it; the player click
 * listener given at construction reaches player rows only through the factory. The item list is
 * kept by reference.
 */
package at.orf.sport.fussball.teamdetail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.teamdetail.models.SquadListItem;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

public class SquadAdapter extends RecyclerView.Adapter<BindableViewHolder<?>> {

    private SquadHolderFactory squadViewHolderFactory;
    private List<SquadListItem> items;
    private PlayerClickListener playerClickListener;

    public SquadAdapter(Context context, List<SquadListItem> items, PlayerClickListener playerClickListener) {
        this.squadViewHolderFactory = new SquadHolderFactory(LayoutInflater.from(context));
        this.playerClickListener = playerClickListener;
        this.items = items;
    }

    @Override
    public BindableViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is pushed into the factory before every creation so that player holders
        // built by the factory receive it; the factory starts without one.
        squadViewHolderFactory.setPlayerClickListener(playerClickListener);
        return squadViewHolderFactory.createFor(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        SquadListItem item = items.get(position);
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
