/*
 * Renders a match's penalty shoot-out as one row. On bind it fills a home container and an away
 * container with one row per kick taken by that team, then shows the shoot-out score. Each row
 * keeps its Penalty as the view tag, so the shared click listener can recover the person id and
 * pass it to onClickPlayer. In overview mode, taps on player rows and on the root layout both go
 * to the match-detail listener. Otherwise the root layout stops taking clicks, and player taps
 * reach the player listener only when the match has team or person details. bind must run before
 * any tap, because both click paths read matchInfo.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.Penalty;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.squareup.otto.Bus;

public class PenaltyHolder extends BindableViewHolder<MatchInfo> {

    private Bus bus = OttoBus.get();

    /**
     * Created once in the constructor from the item view's context and reused for every row
     * inflated in populateGoalList.
     */
    private LayoutInflater inflater;

    /**
     * Rebuilt on every bind. Home rows keep the layout's gravity with the icon at the start; away
     * rows are right-aligned with the icon at the end.
     */
    @BindView(R.id.homePenalties)
    ViewGroup homePenalties;

    @BindView(R.id.awayPenalties)
    ViewGroup awayPenalties;

    @BindView(R.id.penaltyScore)
    TextView penaltyScore;

    /**
     * The match from the most recent bind; it stays null until bind has run, and the click
     * handlers depend on it.
     */
    private MatchInfo matchInfo;

    private MatchDetailClickListener matchDetailClickListener;

    private PlayerClickListener playerClickListener;

    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;

    /**
     * Fixed at construction. It decides whether a player tap opens the match (true) or the player
     * (false), and whether the root layout stays clickable.
     */
    private boolean isInOverview;

    /**
     * Reached from a root-layout tap and, in overview mode, from player-row taps. It does nothing
     * when no match-detail listener was supplied.
     */
    @OnClick(R.id.rootLayout)
    @Optional
    void onMatchClicked() {
        if (matchDetailClickListener != null) {
            matchDetailClickListener.onMatchDetailClicked(matchInfo);
        }
    }

    /**
     * When the match has no team or person details, the tap is dropped in both modes, so even the
     * overview route to the match is skipped.
     */
    private void onClickPlayer(int personId) {
        if (matchInfo.isHasTeamOrPersonDetails()) {
            if (!isInOverview) {
                if (playerClickListener != null) {
                    playerClickListener.onPlayerClicked(personId, matchInfo.getCompetitionId(), matchInfo.getSeasonId());
                }
            } else {
                onMatchClicked();
            }
        }
    }

    public PenaltyHolder(View view,
                         boolean isInOverview,
                         MatchDetailClickListener matchDetailClickListener,
                         PlayerClickListener playerClickListener) {
        super(view);
        this.matchDetailClickListener = matchDetailClickListener;
        this.playerClickListener = playerClickListener;
        this.inflater = LayoutInflater.from(view.getContext());
        this.isInOverview = isInOverview;
        ButterKnife.bind(this, view);
        // The binding has already attached a click listener to the root layout, which makes it
        // clickable. This must therefore follow ButterKnife.bind, or the listener would turn
        // clicks back on.
        if (!isInOverview && rootLayout!=null) {
            rootLayout.setClickable(false);
        }
    }

    @Override
    public void bind(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        populateHomePenalties();
        populateAwayPenalties();
        setPenaltyScore();
    }

    private void setPenaltyScore() {
        penaltyScore.setText(matchInfo.getShowResultShootOut());
    }

    private void populateHomePenalties() {
        if (homePenalties != null) {
            populateGoalList(matchInfo.getHomeTeamId(), false, homePenalties);
        }
    }

    private void populateAwayPenalties() {
        if (awayPenalties != null) {
            populateGoalList(matchInfo.getAwayTeamId(), true, awayPenalties);
        }
    }

    /**
     * Clears the container first so a recycled holder does not keep rows from the previous match.
     * It then walks the whole shoot-out list for each side and keeps only kicks with this team id,
     * in list order. For example, 5 home kicks and 4 away kicks give 5 rows here for home and 4
     * for away.
     */
    public void populateGoalList(int teamId, boolean isAwayTeam, ViewGroup viewGroup) {
        viewGroup.removeAllViews();
        for (Penalty penalty : matchInfo.getPenaltyShootOut()) {
            if (penalty.getTeamId() == teamId) {
                View view = inflater.inflate(R.layout.item_player, viewGroup, false);
                // Stores the Penalty itself on the row, which setOnViewClickListener reads back to
                // get the person id.
                view.setTag(penalty);
                TextView textView = (TextView) view.findViewById(R.id.text);
                setTextViewGravity(textView, isAwayTeam);
                setPenaltyIcon(textView, getPenaltyIconForType(penalty.getType()), isAwayTeam);
                setPenaltyText(textView, penalty, isAwayTeam);
                setPenaltyTextStyle(textView, penalty);
                setOnViewClickListener(view);
                viewGroup.addView(view);
            }
        }
    }

    /**
     * Only kicks typed "Scored" become bold. Every row is freshly inflated, so no earlier style
     * has to be reset.
     */
    private void setPenaltyTextStyle(TextView textView, Penalty penalty) {
        textView.setTextColor(Color.WHITE);
        if ("Scored".equals(penalty.getType())) {
            textView.setTypeface(null, Typeface.BOLD);
        }
    }

    private void setTextViewGravity(TextView textView, boolean isAwayTeam) {
        if (isAwayTeam) {
            textView.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Puts the icon on the outer edge: left for home, right for away. A 0 leaves the other slot
     * without a drawable.
     */
    private void setPenaltyIcon(TextView textView, int iconId, boolean isAwayTeam) {
        int leftIconId = isAwayTeam ? 0 : iconId;
        int rightIconId = isAwayTeam ? iconId : 0;
        textView.setCompoundDrawablesWithIntrinsicBounds(leftIconId, 0, rightIconId, 0);
        textView.setCompoundDrawablePadding(0);
    }

    /**
     * Every type other than "Scored", including unknown ones, gets the missed icon.
     */
    private int getPenaltyIconForType(String type) {
        switch (type) {
            case "Scored":
                return R.drawable.ic_penalty_scored;
            case "Missed":
            case "Saved":
            default:
                return R.drawable.ic_penalty_missed;
        }
    }

    /**
     * Gives the suffix text for each kick type: "Scored" and unknown types get none, "Missed" gets
     * "(v)" and "Saved" gets "(a)".
     */
    private String getPenaltyStringForType(String type) {
        switch (type) {
            case "Scored":
                return "";
            case "Missed":
                return "(v)";
            case "Saved":
                return "(a)";
            default:
                return "";
        }
    }

    /**
     * Places the marker on the outer side. A saved home kick reads "  <name>  (a)", and the same
     * kick for away reads "(a)  <name>  ".
     */
    private void setPenaltyText(TextView textView, Penalty penalty, boolean isAwayTeam) {
        if (isAwayTeam) {
            textView.setText(getPenaltyStringForType(penalty.getType()) + "  " + penalty.getAbbreviateFirstAndLastName() + "  ");
        } else {
            textView.setText("  " + penalty.getAbbreviateFirstAndLastName() + "  " + getPenaltyStringForType(penalty.getType()));
        }
    }

    private void setOnViewClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null) {
                    Penalty tag = (Penalty) v.getTag();
                    onClickPlayer(tag.getPersonId());
                }
            }
        });
    }

}
