/*
 * Creates the holder for one team-statistics row type, inflating its layout against the
 * RecyclerView parent without attaching it. Codes come from StatisticsBuilder. Headline and big
 * text rows share TextViewHolder and differ only in layout; person rows get the player click
 * listener and the more row gets the more-statistics listener, both read from fields at creation
 * time, so the setters must run before createFor, as StatisticsAdapter does.
 */
package at.orf.sport.fussball.teamdetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.MoreStatisticsClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.playerdetail.view.PlayerStatisticsHolder;
import at.orf.sport.fussball.playerdetail.view.TextViewHolder;
import at.orf.sport.fussball.teamdetail.view.MoreButtonHolder;
import at.orf.sport.fussball.teamdetail.view.StatisticsItemHolder;
import at.orf.sport.fussball.views.BindableViewHolder;

public class StatisticsHolderFactory {
    private LayoutInflater inflater;
    private PlayerClickListener playerClickListener;
    private MoreStatisticsClickListener moreStatisticsClickListener;

    public void setMoreStatisticsClickListener(MoreStatisticsClickListener moreStatisticsClickListener) {
        this.moreStatisticsClickListener = moreStatisticsClickListener;
    }

    public void setPlayerClickListener(PlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public StatisticsHolderFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public BindableViewHolder createFor(ViewGroup parent, int viewType) {
        // view types: 0 headline, 1 big text, 2 item, 3 more button, 4 simple statistics
        switch (viewType) {
            case 0:
                return headlineHolder(parent);
            case 1:
                return bigTextHolder(parent);
            case 2:
                return itemHolder(parent);
            case 3:
                return moreButtonHolder(parent);
            case 4:
                return simpleStatisticsHolder(parent);
            default:
                // Codes outside 0 to 4 return null, so the builder must emit only these five.
                return null;
        }
    }

    private BindableViewHolder headlineHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_team_statistics_headline, parent, false);
        return new TextViewHolder(view);
    }

    private BindableViewHolder bigTextHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_team_statistics_big_text, parent, false);
        return new TextViewHolder(view);
    }

    private BindableViewHolder itemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_team_statistics_item, parent, false);
        // Person rows are bound to the entries the builder tagged with statistic type and title.
        return new StatisticsItemHolder(view, playerClickListener);
    }

    private BindableViewHolder moreButtonHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_team_statistics_more_button, parent, false);
        // The more row is bound to the whole person list of its category, not just the five shown.
        return new MoreButtonHolder(view, moreStatisticsClickListener);
    }

    private BindableViewHolder simpleStatisticsHolder(ViewGroup parent) {
        // The statistics block reuses the player detail layout and holder, fed the team's
        // CompetitionStatistics.
        View view = inflater.inflate(R.layout.item_player_statistic, parent, false);
        return new PlayerStatisticsHolder(view);
    }
}
