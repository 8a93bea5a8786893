/*
 * Lists a match's substitutes in a home column and an away column. bind clears each container and
 * adds one row per person whose type is "Player" and whose team id matches that side. Each row
 * shows shirt number, abbreviated name and a captain marker, mirrored for the away side, and
 * stores the Person as its tag. A tap forwards the person id, with the match's competition and
 * season ids, to the player listener. This happens only when the match has team or person details
 * and the person is not a coach. bind must come before any tap, because the handler reads
 * matchInfo.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.Person;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SubstitutesHolder extends BindableViewHolder<MatchInfo> {

    @BindView(R.id.homeLineUp)
    ViewGroup homeLineUp;

    @BindView(R.id.awayLineUp)
    ViewGroup awayLineUp;

    private MatchInfo matchInfo;

    private PlayerClickListener playerClickListener;

    /**
     * All three conditions must hold. Rows are only built for "Player" persons, so the coach flag
     * is false for every row shown here.
     */
    private void onClickPlayer(int personId, boolean coach) {
        if (matchInfo.isHasTeamOrPersonDetails() && !coach &&  playerClickListener!= null) {
            playerClickListener.onPlayerClicked(personId, matchInfo.getCompetitionId(), matchInfo.getSeasonId());
        }
    }

    public SubstitutesHolder(View view, PlayerClickListener playerClickListener) {
        super(view);
        this.playerClickListener = playerClickListener;
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        populateHomeLineUp();
        populateAwayLineUp();
    }

    private void populateHomeLineUp() {
        populateLineUp(matchInfo.getHomeTeamId(), false, homeLineUp);
    }

    private void populateAwayLineUp() {
        populateLineUp(matchInfo.getAwayTeamId(), true, awayLineUp);
    }

    /**
     * Clears first so a recycled holder does not keep rows from the previous match, then adds the
     * matching substitutes in list order.
     */
    private void populateLineUp(int teamId, boolean isAwayTeam, ViewGroup lineUp) {
        lineUp.removeAllViews();
        for (Person person : matchInfo.getSubstitutes()) {
            if (isPlayerOfTeam(person, teamId)) {
                Log.d("xxx", person.getPersonFirstName() + "!!!!!!!!!!!!!!!!!!!");
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_player, lineUp, false);
                TextView textView = (TextView) view.findViewById(R.id.text);
                view.setTag(person);
                setPaddingForGoalKeeper(view, person, teamId);
                setPersonText(textView, person.getShirtNumber(), person.getAbbreviateFirstAndLastName(),person.isCaptain(), isAwayTeam);
                setOnViewClickListener(view);
                lineUp.addView(view);
            }
        }
    }

    /**
     * For rows whose position name is "Goalkeeper", this replaces all four paddings: zero on three
     * sides and 24 dp at the bottom. Other rows keep the layout's padding.
     */
    private void setPaddingForGoalKeeper(View view, Person person, int teamId) {
        if (isGoalkeeper(person, teamId)) {
            view.setPadding(0, 0, 0, getDefaultPadding());
        }
    }

    /**
     * Home builds number, two spaces, then name and " (C)" for a captain. Away mirrors this as
     * "(C) ", name and two spaces, then number. For example, home captain 7 gives "7  " then
     * "<name> (C)". Gravity is set on both branches because the same layout serves both sides.
     */
    private void setPersonText(TextView textView, String personNumber, String personName, boolean isCaptain, boolean isAwayTeam) {
        String c = "";
        String c2 = "";
        if (isCaptain && !isAwayTeam) {
            c = " (C)";
        }
        if (isCaptain && isAwayTeam) {
            c2 = "(C) ";
        }
        if (isAwayTeam) {
            SpannableStringBuilder spannableStringBuilder = new TypoStringBuilder()
                    .append(c2)
                    .append(personName + "  ")
                    .appendInvisibleNumberIfNeeded(personNumber)
                    .append(personNumber)
                    .build();
            textView.setGravity(Gravity.RIGHT);
            textView.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder = new TypoStringBuilder()
                    .append(personNumber + "  ")
                    .appendInvisibleNumberIfNeeded(personNumber)
                    .append(personName)
                    .append(c)
                    .build();
            textView.setGravity(Gravity.LEFT);
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Converts 24 dp to pixels, rounded to nearest. Density 2.0 gives 24*2+0.5 = 48.5, which
     * truncates to 48; density 1.5 gives 36.5, which becomes 36.
     */
    private int getDefaultPadding() {
        Resources r = itemView.getContext().getResources();
        return (int) (24 * r.getDisplayMetrics().density + 0.5f);
    }

    private void setOnViewClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null) {
                    Person tag = (Person) v.getTag();
                    // Passes the tag's own team id, so the team comparison in isCoachOfTeam always
                    // matches and the result depends only on the person type.
                    onClickPlayer(tag.getPersonId(), isCoachOfTeam(tag, tag.getTeamId()));
                }
            }
        });
    }

    private boolean isCoachOfTeam(Person person, int teamId) {
        return "Coach".equals(person.getPersonType()) && teamId == person.getTeamId();
    }

    private boolean isPlayerOfTeam(Person person, int teamId) {
        return "Player".equals(person.getPersonType()) && teamId == person.getTeamId();
    }

    private boolean isGoalkeeper(Person person, int teamId) {
        return "Goalkeeper".equals(person.getPositionName()) && teamId == person.getTeamId();
    }
}
