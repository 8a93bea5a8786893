/*
 * Shows board groups in a RecyclerView and, when an ad response is present, inserts one ad row
 * among them. getItemViewType, onBindViewHolder and getItemCount all derive the ad slot from
 * bannerPosition and hasAd, which keeps them in step. The count grows by one, the slot shows the
 * ad, and each row after it binds the group one index earlier.
 */
package at.orf.sport.fussball.board.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdViewHolder;
import at.orf.sport.fussball.board.view.BoardGroupHolder;
import at.orf.sport.fussball.interfaces.BoardGroupClickListener;
import at.orf.sport.fussball.models.BoardGroup;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

public class BoardGroupAdapter extends RecyclerView.Adapter<BindableViewHolder<?>> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;
    private List<BoardGroup> boardGroups;
    /**
     * Preferred ad slot; when there are four groups or fewer, bannerPosition moves it to the last
     * group, or to 0 when there are none.
     */
    private final int AD_POSITION = 4;
    private AdResponse adResponse;
    private BoardGroupClickListener boardGroupClickListener;
    private SeasonCompetition competition;

    public BoardGroupAdapter(Context context, List<BoardGroup> boardGroups, SeasonCompetition competition, BoardGroupClickListener boardGroupClickListener, AdResponse adResponse) {

        this.boardGroups = boardGroups;
        this.competition = competition;
        this.adResponse = adResponse;
        this.boardGroupClickListener = boardGroupClickListener;

    }

    @Override
    public int getItemViewType(int position) {
        // Without an ad response every position is a group row.
        if (position == bannerPosition() && hasAd()) {
            return TYPE_AD;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public BindableViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_board_group, parent, false);
                return new BoardGroupHolder(v, false, boardGroupClickListener);
            }
            case TYPE_AD: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parallax_ad, parent, false);
                return new AdViewHolder(v);
            }
        }
        // Any view type other than the two above yields null.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        // Example with 3 groups and an ad: slot 2, count 4. Positions 0 and 1 bind groups 0 and 1,
        // position 2 shows the ad, and position 3 binds group 2.
        if (position > bannerPosition() && hasAd()) {
            position--; //Items after the banner are shifted by one
        }
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                holder.bind(boardGroups.get(position));
                break;
            case TYPE_AD:
                holder.bind(adResponse);
                break;
        }
    }

    private int bannerPosition() {
        // Examples: 10 groups give slot 4, 3 groups give slot 2 (ad before the last group), and 0
        // groups give slot 0, where the ad is the only row.
        if (AD_POSITION >= boardGroups.size()) {
            if (boardGroups.size() == 0) {
                return 0;
            } else {
                return boardGroups.size() - 1;
            }
        } else {
            return AD_POSITION;
        }
    }


    private Boolean hasAd() {
        return adResponse != null;
    }

    @Override
    public int getItemCount() {
        // One extra row for the ad.
        if (hasAd()) {
            return boardGroups.size() + 1;
        } else {
            return boardGroups.size();
        }
    }
}
