/*
 * Builds one team's lineup as a styled text block: the goalkeeper entry, a blank line, every other
 * player of the team on its own line, the formation in bold when one is set, another blank line,
 * then the coach. build creates a new builder on each call and runs the steps in that order, and
 * each step filters the shared people list by teamId. The home flag only chooses which formation
 * MatchInfo supplies.
 */
package at.orf.sport.fussball.matchdetail.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.Person;

import java.util.List;

public class LineUpString {
  private List<Person> people;
  private int teamId;
  private SpannableStringBuilder builder;
  private MatchInfo matchInfo;
  private boolean isHomeTeam;

  public LineUpString(MatchInfo matchInfo, int teamId, boolean isHomeTeam) {
    this.people = matchInfo.getPeople();
    this.teamId = teamId;
    this.matchInfo = matchInfo;
    this.isHomeTeam = isHomeTeam;
  }

  public CharSequence build() {
    builder = new SpannableStringBuilder();

    appendStartingGoalkeeper();
    appendEmptyLine();
    appendOtherPlayers();
    appendFormation();
    appendEmptyLine();

    appendCoach();

    return builder;
  }

  private void appendEmptyLine() {
    builder.append("\n\n");
  }

  /**
   * Matches only on team id and the position name "Goalkeeper" and adds no newline, so the two
   * newlines that follow both end its line and leave one blank line.
   */
  private void appendStartingGoalkeeper() {
    for (Person person : people) {
      if (isStartingGoalkeeper(person)) {
        appendPlayer(person);
      }
    }
  }

  public void appendCoach() {
    for (Person person : people) {
      // Anyone who passes the goalkeeper test is left out even if typed as a coach. The coach row
      // puts the transparent padding digit and the letter T in the shirt-number slot.
      if (isCoachOfTeam(person) && !isStartingGoalkeeper(person)) {
        appendCaoch(person);
      }
    }
  }

  public boolean isHomeTeam() {
    return isHomeTeam;
  }

  private void appendFormation() {
    String formation;
    if (isHomeTeam()) {
      formation = matchInfo.getHomeTeamFormation();
    } else {
      formation = matchInfo.getAwayTeamFormation();
    }

    if (formation == null || formation.equals("")) {
      return;
    }
    // After the last player's newline, this adds a line that holds only the invisible digit, which
    // places the formation one line lower.
    appendInvisibleNumber();
    builder.append("\n");
    builder.append(formation);
    setSpanBold(formation);
  }

  /**
   * Bolds the last text.length() characters, so it must come directly after text is appended. For
   * "4-4-2" that is the final five characters.
   */
  public void setSpanBold(String text) {
    StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
    builder.setSpan(boldStyle, builder.length() - text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  private void appendOtherPlayers() {
    for (Person person : people) {
      if (isPlayerOfTeam(person) && !isStartingGoalkeeper(person)) {
        appendPlayer(person);
        builder.append("\n");
      }
    }
  }

  private boolean isPlayerOfTeam(Person person) {
    return "Player".equals(person.getPersonType()) && teamId == person.getTeamId();
  }

  private boolean isCoachOfTeam(Person person) {
    return "Coach".equals(person.getPersonType()) && teamId == person.getTeamId();
  }

  private void appendPlayer(Person person) {
    appendShirtNumber(person);
    builder.append("  ");
    builder.append(person.getAbbreviateFirstAndLastName());
  }

  private void appendCaoch(Person person) {
    appendInvisibleNumber();
    builder.append("T").append("  ");
    builder.append(person.getAbbreviateFirstAndLastName());
  }

  private void appendShirtNumber(Person person) {
    String shirtNumber = person.getShirtNumber();
    if (shirtNumber.length() < 2) {
      appendInvisibleNumber();
    }
    builder.append(shirtNumber);
  }

  // Transparent padding digit so single-digit numbers line up with two-digit ones
  private void appendInvisibleNumber() {
    builder.append("0");
    builder.setSpan(
        new ForegroundColorSpan(Color.TRANSPARENT),
        builder.length()-1,
        builder.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  private boolean isStartingGoalkeeper(Person person) {
    return person.getTeamId() == teamId && "Goalkeeper".equals(person.getPositionName());
  }
}
