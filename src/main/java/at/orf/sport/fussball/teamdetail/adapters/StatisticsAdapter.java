/*
 * Shows the team statistics rows built by StatisticsBuilder in a RecyclerView. Each row's type
 * code picks the holder StatisticsHolderFactory inflates, and the row's data is bound into it. Two
 * listeners given at construction, one for player rows and one for the more button, reach the
 * holders only through the factory. The item list is kept by reference.
 */
package at.orf.sport.fussball.teamdetail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.interfaces.MoreStatisticsClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.teamdetail.models.StatisticsListItem;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<BindableViewHolder<?>> {

    private List<StatisticsListItem> items;
    private StatisticsHolderFactory factory;
    private PlayerClickListener playerClickListener;
    private MoreStatisticsClickListener moreStatisticsClickListener;

    public StatisticsAdapter(Context context, List<StatisticsListItem> items, PlayerClickListener playerClickListener, MoreStatisticsClickListener moreStatisticsClickListener) {
        this.factory = new StatisticsHolderFactory(LayoutInflater.from(context));
        this.playerClickListener = playerClickListener;
        this.moreStatisticsClickListener = moreStatisticsClickListener;
        this.items = items;
    }

    @Override
    public BindableViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both listeners are set on the factory before each creation, since the factory hands them
        // to new holders and holds none until then.
        factory.setPlayerClickListener(playerClickListener);
        factory.setMoreStatisticsClickListener(moreStatisticsClickListener);
        return factory.createFor(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        StatisticsListItem item = items.get(position);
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
