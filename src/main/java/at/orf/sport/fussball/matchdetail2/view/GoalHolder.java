/*
 * Lists a match's goals per team, each as a bold minute-and-scorer line with an optional coloured
 * assist line. The mode is fixed at construction. In an overview the section title is hidden and
 * taps lead to the match-detail listener. Otherwise the title shows, the root ignores taps, and
 * player taps go to the player listener. bind stores the MatchInfo and rebuilds both team columns.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.models.Goal;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.squareup.otto.Bus;

public class GoalHolder extends BindableViewHolder<MatchInfo> {

  @BindView(R.id.homeGoals)
  @Nullable
  ViewGroup homeGoals;

  @BindView(R.id.awayGoals)
  @Nullable
  ViewGroup awayGoals;

  /**
   * Optional root; when it is present, the binding attaches the match click handler to it.
   */
  @BindView(R.id.rootLayout)
  @Nullable
  ViewGroup rootLayout;

  @BindView(R.id.sectionTitle)
  TextView sectionTitle;

  private Bus bus = OttoBus.get();
  private MatchInfo matchInfo;
  private LayoutInflater inflater;
  private boolean isInOverview;
  private MatchDetailClickListener matchDetailClickListener;
  private PlayerClickListener playerClickListener;

  public GoalHolder(View itemView, boolean isInOverview, MatchDetailClickListener matchDetailClickListener, PlayerClickListener playerClickListener) {
    super(itemView);
    this.matchDetailClickListener = matchDetailClickListener;
    this.playerClickListener = playerClickListener;
    inflater = LayoutInflater.from(itemView.getContext());
    this.isInOverview = isInOverview;
    ButterKnife.bind(this, itemView);
    // This runs after ButterKnife.bind, whose click listener makes the root clickable. Resetting
    // clickable to false makes the root ignore taps outside overview mode.
    if(!isInOverview) {
      sectionTitle.setVisibility(View.VISIBLE);
      if(rootLayout != null) {
        rootLayout.setClickable(false);
      }
    } else {
      sectionTitle.setVisibility(View.GONE);
    }
  }

  @Optional
  @OnClick(R.id.rootLayout)
  void onMatchClicked() {
    // Passes along the MatchInfo last bound to this holder.
    if(matchDetailClickListener != null) {
      matchDetailClickListener.onMatchDetailClicked(matchInfo);
    }
  }

  private void onClickPlayer(int playerId) {
    // Matches without team or person details ignore player taps in both modes. In overview mode, a
    // player tap opens the match instead.
    if(matchInfo.isHasTeamOrPersonDetails()) {
      if (!isInOverview) {
        if (playerClickListener != null) {
          playerClickListener.onPlayerClicked(playerId, matchInfo.getCompetitionId(), matchInfo.getSeasonId());
        }
      } else {
        onMatchClicked();
      }
    }
  }

  @Override
  public void bind(MatchInfo data) {
    this.matchInfo = data;
    populateHomeGoals();
    populateAwayGoals();
  }

  private void populateHomeGoals() {
    if(homeGoals != null) {
      populateGoalList(matchInfo.getHomeTeamId(), false, homeGoals);
    }
  }

  private void populateAwayGoals() {
    if(awayGoals != null) {
      populateGoalList(matchInfo.getAwayTeamId(), true, awayGoals);
    }
  }

  public void populateGoalList(int teamIdFilter, boolean isAway, ViewGroup root) {
    // Clearing first stops a recycled row from showing the previous goals plus the new ones.
    root.removeAllViews();

    for(Goal goal : matchInfo.getGoals()) {
      if(goal.getTeamId() == teamIdFilter) {
        View layout = inflater.inflate(R.layout.item_player, root, false);
        // The tag lets the click handler find the Goal and its person id.
        layout.setTag(goal);
        TextView textView = (TextView) layout.findViewById(R.id.text);
        setTextViewGravity(textView, isAway);
        setGoalText(textView, goal, isAway);
        setOnViewClickListener(layout);
        root.addView(layout);
      }
    }
  }

  private void setTextViewGravity(TextView textView, boolean isAway) {
    if (isAway) {
      textView.setGravity(Gravity.RIGHT);
    }
  }

  private SpannableStringBuilder appendScorerAndAssist(Goal goal, boolean isAway) {
    String scorer;
    if(isAway) {
      // For minute 23, a home line reads "23  A. Name" and an away line reads "A. Name  23".
      scorer = goal.getAbbreviateFirstAndLastName() + "  " + goal.getMinute();
    } else {
      scorer = goal.getMinute() + "  " + goal.getAbbreviateFirstAndLastName();
    }

    TypoStringBuilder builder = new TypoStringBuilder()
            .append(scorer)
            .setSpanBold(scorer)
            .appendEmptyLine();

    // Only an empty assist name suppresses the assist line; otherwise the name gets an "(AS)"
    // suffix in the primary colour.
    if(!"".equals(goal.getAbbreviateAssistName())) {
      String assist = goal.getAbbreviateAssistName() + " (AS)";
      builder.append(assist).setColor(assist, ContextCompat.getColor(itemView.getContext(), R.color.primary));
    }

    return builder.build();
  }

  private void setGoalText(TextView textView, Goal goal, boolean isAway) {
    textView.setText(appendScorerAndAssist(goal, isAway));
  }

  private void setOnViewClickListener(View layout) {
    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v != null) {
          Goal goal = (Goal) v.getTag();
          onClickPlayer(goal.getPersonId());
        }
      }
    });
  }


}
