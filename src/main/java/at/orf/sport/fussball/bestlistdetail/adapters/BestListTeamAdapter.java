/*
 * Applies the same layout rule as the person list, but to teams. An optional AdResponse adds a
 * single ad row at index 10, or at the last team's index for shorter lists. Rows after the ad are
 * mapped back one place onto the teams list.
 */
package at.orf.sport.fussball.bestlistdetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdViewHolder;
import at.orf.sport.fussball.bestlistdetail.view.BestListTeamHolder;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.Team;
import at.orf.sport.fussball.parallax.ParallaxRecyclerAdapter;
import at.orf.sport.fussball.views.BindableViewHolder;

import java.util.List;

public class BestListTeamAdapter extends ParallaxRecyclerAdapter<BindableViewHolder<?>> {

    private List<Team> teams;
    private AdResponse adResponse;

    private final int AD_POSITION = 10;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;
    private TeamAndPersonClickListener teamAndPersonClickListener;

    public BestListTeamAdapter(RecyclerView view, List<Team> teams, AdResponse adResponse, TeamAndPersonClickListener teamAndPersonClickListener) {
        super(view, 1);
        this.teams = teams;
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
            return new BestListTeamHolder(view, teamAndPersonClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The ad type is returned only when an ad exists; otherwise the banner index shows a team.
        if (position == bannerPosition() && hasAd()) return TYPE_AD;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        // With 20 teams, the ad occupies row 10, rows 0-9 bind teams 0-9, and rows 11-20 bind
        // teams 10-19.
        if (position > bannerPosition() && hasAd()) {
            position -= 1;
        }
        switch (holder.getItemViewType()) {
            case TYPE_AD:
                holder.bind(adResponse);
                break;
            case TYPE_ITEM:
                holder.bind(teams.get(position));
                break;
        }
    }

    /**
     * With exactly 10 teams the index becomes 9, placing the ad before the last team; with no
     * teams it is 0.
     */
    private int bannerPosition() {
        if (AD_POSITION >= teams.size()) {
            if (teams.size() == 0) return 0;
            else return teams.size() - 1;
        }
        return AD_POSITION;
    }

    /**
     * A null response means there is no ad row at all.
     */
    private Boolean hasAd() {
        return adResponse != null;
    }

    @Override
    public int getItemCount() {
        if (hasAd()) return teams.size() + 1;
        else return teams.size();
    }
}
