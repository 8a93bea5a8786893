/*
 * Shows one team of a best list as a row and reports taps on it: the constructor binds the row's
 * views, bind fills them from a Team and keeps it, and a tap on the root layout passes that team's
 * id to the listener.
 */
package at.orf.sport.fussball.bestlistdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.Team;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Best-list row of a team: place, logo, name and value; a tap opens the team.
 */
public class BestListTeamHolder extends BindableViewHolder<Team> {

    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.value)
    TextView value;

    private TeamAndPersonClickListener teamAndPersonClickListener;
    /**
     * Set by bind and read by onClick, so a tap reports the team last bound to this recycled row.
     */
    private Team team;

    public BestListTeamHolder(View itemView, TeamAndPersonClickListener teamAndPersonClickListener) {
        super(itemView);
        this.teamAndPersonClickListener = teamAndPersonClickListener;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rootLayout)
    void onClick() {
        // With no listener the tap does nothing.
        if (teamAndPersonClickListener != null) {
            teamAndPersonClickListener.onTeamClicked(team.getTeamId());
        }
    }

    @Override
    public void bind(Team team) {
        this.team = team;
        // A rank of 1 shows as "1.".
        rank.setText(team.getRank() + ".");
        title.setText(team.getTeamName());
        value.setText(String.valueOf(team.getValue()));
        Image.load(image.getContext(), team.getTeamImage(), image);
    }
}
