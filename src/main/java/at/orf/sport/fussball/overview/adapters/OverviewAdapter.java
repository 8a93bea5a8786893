package at.orf.sport.fussball.overview.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.interfaces.BreakingNewsClickListener;
import at.orf.sport.fussball.interfaces.LastMessageClickListener;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.interfaces.SeasonCompetitionClickListener;
import at.orf.sport.fussball.interfaces.StoryClickListener;
import at.orf.sport.fussball.interfaces.TvThekClickListener;
import at.orf.sport.fussball.overview.models.OverviewItem;
import at.orf.sport.fussball.parallax.ParallaxRecyclerAdapter;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

/**
 * Recycler adapter for the overview list; each OverviewItem's type selects the view holder and its
 * data is handed to bind().
 */
public class OverviewAdapter extends ParallaxRecyclerAdapter<BindableViewHolder<?>> {

    private List<OverviewItem> overviewItems;
    private ViewHolderFactory viewHolderFactory;
    private SeasonCompetitionClickListener seasonCompetitionClickListener;
    private StoryClickListener storyClickListener;
    private BreakingNewsClickListener breakingNewsClickListener;
    private LastMessageClickListener lastMessageClickListener;
    private TvThekClickListener tvThekClickListener;
    private LivestreamClickListener livestreamClickListener;
    private MatchDetailClickListener matchDetailClickListener;
    private PlayerClickListener playerClickListener;

    public void setPlayerClickListener(PlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public void setMatchDetailClickListener(MatchDetailClickListener matchDetailClickListener) {
        this.matchDetailClickListener = matchDetailClickListener;
    }

    public void setLivestreamClickListener(LivestreamClickListener livestreamClickListener) {
        this.livestreamClickListener = livestreamClickListener;
    }

    public void setTvThekClickListener(TvThekClickListener tvThekClickListener) {
        this.tvThekClickListener = tvThekClickListener;
    }

    public void setLastMessageClickListener(LastMessageClickListener lastMessageClickListener) {
        this.lastMessageClickListener = lastMessageClickListener;
    }

    public void setSeasonCompetitionClickListener(SeasonCompetitionClickListener seasonCompetitionClickListener) {
        this.seasonCompetitionClickListener = seasonCompetitionClickListener;
    }

    public void setStoryClickListener(StoryClickListener storyClickListener) {
        this.storyClickListener = storyClickListener;
    }

    public void setBreakingNewsClickListener(BreakingNewsClickListener breakingNewsClickListener) {
        this.breakingNewsClickListener = breakingNewsClickListener;
    }

    /**
     * The item list is used as given, not copied, so changes to it need the matching notify call.
     */
    public OverviewAdapter(RecyclerView recyclerView, Context context, List<OverviewItem> overviewItems) {
        // 19 is the view type of ad items
        super(recyclerView, OverviewItem.TYPE_AD);
        viewHolderFactory = new ViewHolderFactory(LayoutInflater.from(context));
        this.overviewItems = overviewItems;
    }

    @Override
    public BindableViewHolder<?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Listeners are pushed into the factory on every creation, so listeners set after
        // construction still reach view holders created afterwards. Holders that already exist
        // keep the listeners they were built with.
        viewHolderFactory.setSeasonCompetitionClickListener(seasonCompetitionClickListener);
        viewHolderFactory.setStoryClickListener(storyClickListener);
        viewHolderFactory.setBreakingNewsClickListener(breakingNewsClickListener);
        viewHolderFactory.setLastMessageClickListener(lastMessageClickListener);
        viewHolderFactory.setTvThekClickListener(tvThekClickListener);
        viewHolderFactory.setLivestreamClickListener(livestreamClickListener);
        viewHolderFactory.setMatchDetailClickListener(matchDetailClickListener);
        viewHolderFactory.setPlayerClickListener(playerClickListener);
        return viewHolderFactory.createFor(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(BindableViewHolder bindableViewHolder, int position) {
        // Raw BindableViewHolder: the data type is not checked at compile time, so item type and
        // data must match what the factory creates for that type.
        bindableViewHolder.bind(overviewItems.get(position).getData());
    }

    @Override
    public int getItemViewType(int position) {
        return overviewItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return overviewItems.size();
    }
}
