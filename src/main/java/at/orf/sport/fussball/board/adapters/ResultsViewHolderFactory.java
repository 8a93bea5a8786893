/*
 * Creates the view holder for each ResultListItem row type by inflating the matching layout and
 * wrapping it in the holder that binds that type's data. It keeps three click listeners and hands
 * them to holders at creation, so they must be set before createFor; ResultsAdapter does this on
 * every call. Overview rows get the competition listener, phase rows the board-group listener and
 * best-list rows the best-list listener. Title, filler and ad rows get no listener.
 */
package at.orf.sport.fussball.board.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdViewHolder;
import at.orf.sport.fussball.board.models.ResultListItem;
import at.orf.sport.fussball.board.view.BestListHolder;
import at.orf.sport.fussball.board.view.BestListTitleHolder;
import at.orf.sport.fussball.board.view.BoardGroupHolder;
import at.orf.sport.fussball.board.view.BoardOverviewItemHolder;
import at.orf.sport.fussball.board.view.JustBackgroundHolder;
import at.orf.sport.fussball.interfaces.BestListClickListener;
import at.orf.sport.fussball.interfaces.BoardGroupClickListener;
import at.orf.sport.fussball.interfaces.SeasonCompetitionClickListener;
import at.orf.sport.fussball.views.BindableViewHolder;

public class ResultsViewHolderFactory {
    /**
     * Every layout is inflated with attachToRoot false so that the RecyclerView attaches the view
     * itself.
     */
    private LayoutInflater inflater;

    private SeasonCompetitionClickListener seasonCompetitionClickListener;
    private BestListClickListener bestListClickListener;
    private BoardGroupClickListener boardGroupClickListener;

    public void setSeasonCompetitionClickListener(SeasonCompetitionClickListener seasonCompetitionClickListener) {
        this.seasonCompetitionClickListener = seasonCompetitionClickListener;
    }
    public void setBestListClickListener(BestListClickListener bestListClickListener) {
        this.bestListClickListener = bestListClickListener;
    }
    public void setBoardGroupClickListener(BoardGroupClickListener boardGroupClickListener) {
        this.boardGroupClickListener = boardGroupClickListener;
    }


    public ResultsViewHolderFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * A view type not listed below yields null.
     */
    public BindableViewHolder createFor(ViewGroup parent, int viewType) {
        BindableViewHolder viewHolder = null;
        switch (viewType) {
            // Plain and extended overview rows share BoardOverviewItemHolder and differ only in
            // layout.
            case ResultListItem.TYPE_SIMPLE_BOARD_OVERVIEW: {
                viewHolder = boardOverviewItemHolder(parent);
                break;
            }
            case ResultListItem.TYPE_SIMPLE_BOARD_OVERVIEW_EXTENDED: {
                viewHolder = boardExtendedOverviewItemHolder(parent);
                break;
            }
            // All three phase layouts use BoardGroupHolder with true as the second argument,
            // whereas BoardGroupAdapter passes false.
            case ResultListItem.TYPE_PHASE_HALF_RIGHT: {
                viewHolder = phaseItemHolderRight(parent);
                break;
            }
            case ResultListItem.TYPE_PHASE_HALF_LEFT: {
                viewHolder = phaseItemHolderLeft(parent);
                break;
            }
            case ResultListItem.TYPE_PHASE_FULL: {
                viewHolder = phaseItemHolder(parent);
                break;
            }
            // Left and right best-list rows share BestListHolder; only the layout differs, and
            // ResultsBuilder chooses the side.
            case ResultListItem.TYPE_BEST_LIST_RIGHT: {
                viewHolder= bestRightListHolder(parent);
                break;
            }
            case ResultListItem.TYPE_BEST_LIST_LEFT: {
                viewHolder = bestLeftListHolder(parent);
                break;
            }
            // Header row above a competition's best lists; it binds an EmptyModel and takes no
            // listener.
            case ResultListItem.TYPE_BEST_LIST_TILE: {
                viewHolder = bestListTitleHolder(parent);
                break;
            }
            // Filler row that ResultsBuilder adds after an odd number of best lists.
            case ResultListItem.TYPE_JUST_BACKGROUND: {
                viewHolder = justBackground(parent);
                break;
            }
            // Being the last case, control reaches the return without a break.
            case ResultListItem.TYPE_ADVERTISEMENT: {
                viewHolder = advertisementHolder(parent);
            }
        }
        return viewHolder;
    }

    private BindableViewHolder boardOverviewItemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_overview, parent, false);
        // The listener is read now; one set later never reaches this holder.
        return new BoardOverviewItemHolder(view, seasonCompetitionClickListener);
    }

    private BindableViewHolder boardExtendedOverviewItemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_overview_extended, parent, false);
        return new BoardOverviewItemHolder(view, seasonCompetitionClickListener);
    }

    private BindableViewHolder phaseItemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_overview_phase, parent, false);
        // Full-width phase rows, used for phases whose cell width is FULL.
        return new BoardGroupHolder(view, true, boardGroupClickListener);
    }

    private BindableViewHolder phaseItemHolderLeft(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_overview_phase_left, parent, false);
        return new BoardGroupHolder(view, true, boardGroupClickListener);
    }

    private BindableViewHolder phaseItemHolderRight(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_overview_phase_right, parent, false);
        return new BoardGroupHolder(view, true, boardGroupClickListener);
    }

    private BindableViewHolder bestListTitleHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_overview_best_list_title, parent, false);
        return new BestListTitleHolder(view);
    }

    private BindableViewHolder bestLeftListHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_overview_best_left, parent, false);
        return new BestListHolder(view, bestListClickListener);
    }

    private BindableViewHolder bestRightListHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_overview_best_right, parent, false);
        return new BestListHolder(view, bestListClickListener);
    }

    private BindableViewHolder justBackground(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_board_just_background, parent, false);
        return new JustBackgroundHolder(view);
    }

    private BindableViewHolder advertisementHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_parallax_ad, parent, false);
        // Same layout and holder as the ad row in BoardGroupAdapter.
        return new AdViewHolder(v);
    }
}
