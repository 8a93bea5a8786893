/*
 * Lists persons in a parallax recycler and inserts one ad row when an AdResponse was supplied. The
 * ad sits at index 10, or at the last person's index when the list is shorter. getItemViewType
 * picks the row kind from that index, and onBindViewHolder shifts later positions back by one to
 * reach the matching person.
 */
package at.orf.sport.fussball.bestlistdetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdViewHolder;
import at.orf.sport.fussball.bestlistdetail.view.BestListPersonHolder;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.Person;
import at.orf.sport.fussball.parallax.ParallaxRecyclerAdapter;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

public class BestListPersonAdapter extends ParallaxRecyclerAdapter<BindableViewHolder<?>> {

    private List<Person> persons;
    private AdResponse adResponse;

    private final int AD_POSITION = 10;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;
    private TeamAndPersonClickListener teamAndPersonClickListener;

    public BestListPersonAdapter(RecyclerView view, List<Person> persons, AdResponse adResponse, TeamAndPersonClickListener teamAndPersonClickListener) {
        super(view, 1);
        this.persons = persons;
        this.adResponse = adResponse;
        this.teamAndPersonClickListener = teamAndPersonClickListener;
    }

    @Override
    public BindableViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parallax_ad, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_best, parent, false);
            return new BestListPersonHolder(view, teamAndPersonClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without an ad, every position is a person, including the banner index.
        if (position == bannerPosition() && hasAd()) return TYPE_AD;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {

        // Example with 5 persons and an ad: bannerPosition is 4 and there are 6 rows. Row 4 is the
        // ad, row 5 binds persons.get(4), and rows 0-3 bind unchanged.
        if (position > bannerPosition() && hasAd()) {
            position -= 1;
        }
        switch (holder.getItemViewType()) {
            case TYPE_AD:
                holder.bind(adResponse);
                break;
            case TYPE_ITEM:
                holder.bind(persons.get(position));
                break;
        }
    }

    /**
     * Clamps the ad index into the list: 20 persons give 10, 5 persons give 4, and an empty list
     * gives 0, so the ad becomes the only row.
     */
    private int bannerPosition() {
        if (AD_POSITION >= persons.size()) {
            if (persons.size() == 0) return 0;
            else return persons.size() - 1;
        }
        return AD_POSITION;
    }

    private Boolean hasAd() {
        return adResponse != null;
    }

    /**
     * Adds one extra row for the ad when one is present.
     */
    @Override
    public int getItemCount() {
        if (hasAd()) return persons.size() + 1;
        else return persons.size();
    }
}
