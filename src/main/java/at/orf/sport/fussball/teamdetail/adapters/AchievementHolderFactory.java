/*
 * Creates the holder for one row type of the achievements list, inflating the matching layout
 * against the RecyclerView parent for layout parameters but with attachToRoot false, as
 * RecyclerView attaches the views itself. The codes it switches on are those AchievementBuilder
 * writes into its rows.
 */
package at.orf.sport.fussball.teamdetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.playerdetail.view.EmptyViewHolder;
import at.orf.sport.fussball.teamdetail.view.AchievementItemHolder;
import at.orf.sport.fussball.teamdetail.view.TeamFactsPagerHolder;
import at.orf.sport.fussball.views.BindableViewHolder;

public class AchievementHolderFactory {

    private LayoutInflater inflater;

    public AchievementHolderFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public BindableViewHolder createFor(ViewGroup parent, int viewType) {
        // view types: 0 divider, 1 achievement, 2 team facts pager
        switch (viewType) {
            case 1:
                return itemHolder(parent);
            case 0:
                return dividerHolder(parent);
            case 2:
                return teamFactHolder(parent);
            default:
                // Codes outside 0 to 2 yield null, so builders must emit only these three codes.
                return null;
        }
    }

    private BindableViewHolder itemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_achievement_title_value, parent, false);
        return new AchievementItemHolder(view);
    }

    private BindableViewHolder dividerHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_divider, parent, false);
        // The divider reuses the empty holder from player detail, since its row data is an
        // EmptyModel.
        return new EmptyViewHolder(v);
    }

    private BindableViewHolder teamFactHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_teamfacts_pager, parent, false);
        return new TeamFactsPagerHolder(view);
    }
}
