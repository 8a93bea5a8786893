/*
 * Builds per-team lists of person-specific events and missed penalties for a match. bind clears
 * both containers, then fills each side with the event rows followed by the missed-penalty rows,
 * each in its source list's order. Every row's tag is the person id as an Integer. The shared
 * click listener unboxes it and, if the match has team or person details, passes it with the
 * competition and season ids to the player listener. Each row's text has two lines: name with
 * count or minute on the first, and a label in the primary colour on the second.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.models.Goal;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.PersonSpecificEvent;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class TopChanceHolder extends BindableViewHolder<MatchInfo> {

    private Bus bus = OttoBus.get();

    private LayoutInflater inflater;

    private MatchInfo matchInfo;

    private PlayerClickListener playerClickListener;

    @BindView(R.id.home)
    ViewGroup home;

    @BindView(R.id.away)
    ViewGroup away;

    private void onClickPlayer(int personId) {
        if (matchInfo.isHasTeamOrPersonDetails() && playerClickListener != null) {
            playerClickListener.onPlayerClicked(personId, matchInfo.getCompetitionId(), matchInfo.getSeasonId());
        }
    }

    public TopChanceHolder(View view, PlayerClickListener playerClickListener) {
        super(view);
        this.playerClickListener = playerClickListener;
        this.inflater = LayoutInflater.from(view.getContext());
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(MatchInfo matchInfo) {
        // Clearing happens here rather than in the populate methods, because two populate calls
        // append to the same container. Clearing inside them would wipe the event rows before the
        // missed penalties are added.
        this.matchInfo = matchInfo;
        home.removeAllViews();
        away.removeAllViews();
        populateHomePersonSpecs();
        populateAwayPersonSpecs();
        populateHomeMissedPenalties();
        populateAwayMissedPenalties();
    }

    private void populateHomeMissedPenalties() {
        if (home != null) {
            populateMissedPenalties(matchInfo.getHomeTeamId(), false, home);
        }
    }

    private void populateAwayMissedPenalties() {
        if (away != null) {
            populateMissedPenalties(matchInfo.getAwayTeamId(), true, away);
        }
    }

    private void populateHomePersonSpecs() {
        if (home != null) {
            populatePersonSpecList(matchInfo.getHomeTeamId(), false, home);
        }
    }

    private void populateAwayPersonSpecs() {
        if (away != null) {
            populatePersonSpecList(matchInfo.getAwayTeamId(), true, away);
        }
    }

    /**
     * Appends without clearing, so it relies on bind having already cleared the container and
     * added the event rows.
     */
    public void populateMissedPenalties(int teamId, boolean isAwayTeam, ViewGroup viewGroup) {
        for (Goal goal : matchInfo.getMissedPenalties()) {
            if (goal.getTeamId() == teamId) {
                View view = inflater.inflate(R.layout.item_player, viewGroup, false);
                // Stored as a boxed person id; setOnViewClickListener casts the tag back to
                // Integer.
                view.setTag(goal.getPersonId());
                TextView textView = (TextView) view.findViewById(R.id.text);
                setTextViewGravity(textView, isAwayTeam);
                setMissedPenaltiesText(textView, goal, isAwayTeam);
                setOnViewClickListener(view);
                viewGroup.addView(view);
            }
        }
    }

    /**
     * Keeps only events with this team id. Like populateMissedPenalties, it adds rows to the
     * container without removing existing ones.
     */
    public void populatePersonSpecList(int teamId, boolean isAwayTeam, ViewGroup viewGroup) {
        for (PersonSpecificEvent personSpecificEvent : matchInfo.getPersonSpecificEvents()) {
            if (personSpecificEvent.getTeamId() == teamId) {
                View view = inflater.inflate(R.layout.item_player, viewGroup, false);
                view.setTag(personSpecificEvent.getPersonId());
                TextView textView = (TextView) view.findViewById(R.id.text);
                setTextViewGravity(textView, isAwayTeam);
                setPersonSpecText(textView, personSpecificEvent, isAwayTeam);
                setOnViewClickListener(view);
                viewGroup.addView(view);
            }
        }
    }

    private void setTextViewGravity(TextView textView, boolean isAwayTeam) {
        if (isAwayTeam) {
            textView.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Home reads "<value>x  <name>" and away reads "<name>  <value>x", so value 2 at home gives
     * "2x  <name>". An empty line follows, and then the translated event in the primary colour,
     * unless that text is "".
     */
    private SpannableStringBuilder appendScorerAndAssist(PersonSpecificEvent personSpecificEvent, boolean isAwayTeam) {
        String stringBuilder = isAwayTeam ? personSpecificEvent.getAbbreviateFirstAndLastName() + "  " + personSpecificEvent.getValue() + "x" : personSpecificEvent.getValue() + "x  " + personSpecificEvent.getAbbreviateFirstAndLastName();
        TypoStringBuilder typoStringBuilder = new TypoStringBuilder()
                .append(stringBuilder)
                .appendEmptyLine();
        if (!"".equals(personSpecificEvent.getTranslatedEvent())) {
            String translatedEvent = personSpecificEvent.getTranslatedEvent();
            typoStringBuilder.append(translatedEvent)
                    .setColor(translatedEvent, ContextCompat.getColor(itemView.getContext(), R.color.primary));
        }
        return typoStringBuilder.build();
    }

    /**
     * The minute sits on the outer side: home minute 63 gives "63  <name>", away gives "<name>
     * 63". The fixed label "Elfmeter-vergeben" follows on the next line in the primary colour.
     */
    private SpannableStringBuilder appendWhoMissedPenalty(Goal goal, boolean isAwayTeam) {
        String stringBuilder = isAwayTeam ? goal.getAbbreviateFirstAndLastName() + "  " + goal.getMinute() : goal.getMinute() + "  " + goal.getAbbreviateFirstAndLastName();
        return new TypoStringBuilder()
                .append(stringBuilder)
                .appendEmptyLine()
                .append("Elfmeter-vergeben")
                .setColor("Elfmeter-vergeben", ContextCompat.getColor(itemView.getContext(), R.color.primary))
                .build();
    }

    private void setPersonSpecText(TextView textView, PersonSpecificEvent personSpecificEvent, boolean isAwayTeam) {
        textView.setText(appendScorerAndAssist(personSpecificEvent, isAwayTeam));
    }

    private void setMissedPenaltiesText(TextView textView, Goal missedPenalties, boolean isAwayTeam) {
        textView.setText(appendWhoMissedPenalty(missedPenalties, isAwayTeam));
    }

    /**
     * The tag set in both populate methods is an Integer person id, which is unboxed here for
     * onClickPlayer.
     */
    private void setOnViewClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null) {
                    onClickPlayer((Integer) v.getTag());
                }
            }
        });
    }

}
