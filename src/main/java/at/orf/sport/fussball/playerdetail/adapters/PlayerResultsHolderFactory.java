package at.orf.sport.fussball.playerdetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.playerdetail.view.PlayerLastMatch;
import at.orf.sport.fussball.playerdetail.view.TextViewHolder;
import at.orf.sport.fussball.views.BindableViewHolder;

/**
 * Maps PlayerResultsBuilder's view types to inflated holders; each layout is inflated without
 * attaching so RecyclerView can add it.
 */
public class PlayerResultsHolderFactory {

    private LayoutInflater inflater;

    public PlayerResultsHolderFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Returns a raw holder; the adapter binds each holder with the data of the matching item type.
     */
    public BindableViewHolder createFor(ViewGroup parent, int viewType) {
        // view types: 0 competition headline, 1 match
        switch (viewType) {
            case 0:
                // Headline rows carry the competition name as a String.
                return headlineHolder(parent);
            case 1:
                // Match rows carry a MatchInfo.
                return matchHolder(parent);
            default:
                // An unknown type returns null, which RecyclerView does not accept, so types must
                // stay in step with PlayerResultsBuilder.
                return null;
        }
    }

    private BindableViewHolder headlineHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_player_headline, parent, false);
        return new TextViewHolder(view);
    }

    private BindableViewHolder matchHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_last_match, parent, false);
        return new PlayerLastMatch(view);
    }
}
