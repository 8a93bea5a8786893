/*
 * Adapter for the results overview, whose rows are a prepared list of ResultListItem, each pairing
 * a view type with a data object. The row's type picks the holder through
 * ResultsViewHolderFactory, and its data is what that holder binds. The base parallax adapter is
 * given the advertisement type at construction. Click listeners set on the adapter are copied into
 * the factory each time a holder is created.
 */
package at.orf.sport.fussball.board.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.board.models.ResultListItem;
import at.orf.sport.fussball.interfaces.BestListClickListener;
import at.orf.sport.fussball.interfaces.BoardGroupClickListener;
import at.orf.sport.fussball.interfaces.SeasonCompetitionClickListener;
import at.orf.sport.fussball.parallax.ParallaxRecyclerAdapter;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

public class ResultsAdapter extends ParallaxRecyclerAdapter<BindableViewHolder<?>> {
    /**
     * Built once per adapter from the given context's inflater and reused for every holder.
     */
    private ResultsViewHolderFactory resultsViewHolderFactory;
    private List<ResultListItem> resultListItems;

    private SeasonCompetitionClickListener seasonCompetitionClickListener;
    private BoardGroupClickListener boardGroupClickListener;
    private BestListClickListener bestListClickListener;

    public void setBoardGroupClickListener(BoardGroupClickListener boardGroupClickListener) {
        this.boardGroupClickListener = boardGroupClickListener;
    }
    public void setBestListClickListener(BestListClickListener bestListClickListener) {
        this.bestListClickListener = bestListClickListener;
    }
    public void setSeasonCompetitionClickListener(SeasonCompetitionClickListener seasonCompetitionClickListener) {
        this.seasonCompetitionClickListener = seasonCompetitionClickListener;
    }

    public ResultsAdapter(RecyclerView recyclerView, Context context, List<ResultListItem> resultListItems) {
        // Tells the parallax base which view type is the ad row.
        super(recyclerView, ResultListItem.TYPE_ADVERTISEMENT);
        resultsViewHolderFactory = new ResultsViewHolderFactory( LayoutInflater.from(context));
        // Kept by reference; later changes to the list show only after the caller notifies the
        // adapter.
        this.resultListItems = resultListItems;
    }

    @Override
    public BindableViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Copied in on every creation, so a listener set after construction reaches holders
        // created afterwards; holders made earlier keep what they got, possibly null.
        resultsViewHolderFactory.setBoardGroupClickListener(boardGroupClickListener);
        resultsViewHolderFactory.setBestListClickListener(bestListClickListener);
        resultsViewHolderFactory.setSeasonCompetitionClickListener(seasonCompetitionClickListener);
        return resultsViewHolderFactory.createFor(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        // The holder is raw-typed, so binding works only when the item's data matches what the
        // holder for its type expects, as the pairs built by ResultsBuilder do.
        holder.bind(resultListItems.get(position).getData());
    }

    @Override
    public int getItemViewType(int position) {
        return resultListItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return resultListItems.size();
    }

}
