/*
 * Builds the two-line text for one substitution: the incoming player's shirt number and
 * abbreviated name, a line break, then the same for the outgoing player. Each call to build
 * creates a new SpannableStringBuilder that the private helpers append to, so those helpers only
 * work once build has started.
 */
package at.orf.sport.fussball.matchdetail.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import at.orf.sport.fussball.models.Substitution;

public class SubstitutionString {

  private final Substitution substitution;
  private SpannableStringBuilder spannableString;

  public SubstitutionString(Substitution substitution) {
    this.substitution = substitution;
  }

  public CharSequence build() {
    spannableString = new SpannableStringBuilder();
    addIn();
    addLinebreak();
    addOut();
    return spannableString;
  }

  private void addIn() {
    appendShirtNumber(substitution.getSubOnPersonShirtNumber());
    spannableString.append("  ");
    spannableString.append(substitution.getAbbreviateOnName());
  }

  private void addOut() {
    appendShirtNumber(substitution.getSubOffPersonShirtNumber());
    spannableString.append("  ");
    spannableString.append(substitution.getAbbreviateOffName());
  }

  private void addLinebreak() {
    spannableString.append("\n");
  }

  private void appendShirtNumber(String shirtNumber) {
    // A one-character number gets the transparent zero in front of it, so "7" takes the width of
    // "07" and the names line up. A null number fails here because its length is read.
    if (shirtNumber.length() < 2) {
      appendInvisibleNumber();
    }
    spannableString.append(shirtNumber);
  }

  // Transparent padding digit so single-digit numbers line up with two-digit ones
  private void appendInvisibleNumber() {
    spannableString.append("0");
    spannableString.setSpan(
        new ForegroundColorSpan(Color.TRANSPARENT),
        spannableString.length()-1,
        spannableString.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
