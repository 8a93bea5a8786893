/*
 * Creates the holder for one squad-list row type, inflating its layout against the RecyclerView
 * parent without attaching it. Codes come from SquadBuilder; only player rows take the click
 * listener, which must be set through setPlayerClickListener before createFor, as SquadAdapter
 * does, or player holders are built with a null listener.
 */
package at.orf.sport.fussball.teamdetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.teamdetail.view.SquadImageHolder;
import at.orf.sport.fussball.teamdetail.view.SquadItemHolder;
import at.orf.sport.fussball.teamdetail.view.SquadTitleHolder;
import at.orf.sport.fussball.views.BindableViewHolder;

public class SquadHolderFactory {

    private LayoutInflater inflater;
    private PlayerClickListener playerClickListener;

    public void setPlayerClickListener(PlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public SquadHolderFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public BindableViewHolder createFor(ViewGroup parent, int viewType) {
        // view types: 0 squad image, 1 section title, 2 player
        switch (viewType) {
            case 0:
                return imageHolder(parent);
            case 1:
                return titleHolder(parent);
            case 2:
                return itemHolder(parent);
            default:
                // Codes other than 0 to 2 return null, so builders must stay within these three.
                return null;
        }
    }

    private BindableViewHolder imageHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_squad_image, parent, false);
        return new SquadImageHolder(view);
    }

    private BindableViewHolder titleHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_squad_title, parent, false);
        return new SquadTitleHolder(view);
    }

    private BindableViewHolder itemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_squad_item, parent, false);
        // The listener is read at creation time, so a later setter call does not reach holders
        // already built.
        return new SquadItemHolder(view, playerClickListener);
    }
}
