/*
 * Fills a list row with one Achievement: bind stores the item, then writes two text views, a
 * count-and-title line and the description.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.playerdetail.models.Achievement;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class AchievementItemHolder extends BindableViewHolder<Achievement> {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.value) TextView value;
  private Achievement achievement;
  private Bus bus = OttoBus.get();

  public AchievementItemHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(Achievement item) {
    achievement = item;
    setTitle();
    setValue();
  }

  private void setTitle() {
    // Concatenation joins the value and title, so value 3 with title "Meister" gives "3 x
    // Meister"; a null title would print as "null".
    title.setText(achievement.getValue() + " x " + achievement.getTitle());
  }

  private void setValue() {
    value.setText(achievement.getDescription());
  }

  /**
   * Builds styled two-part text: the first string in white at font size 30, an empty line, then
   * the second string in dark blue, with both colors resolved through the row's context.
   */
  private void formatAndSetText(TextView textView, String text, String additionalText) {
    textView.setText(new TypoStringBuilder().append(text)
        .setColor(text, ContextCompat.getColor(itemView.getContext(), R.color.white))
        .setFontSize(text, 30)
        .appendEmptyLine()
        .append(additionalText)
        .setColor(additionalText, ContextCompat.getColor(itemView.getContext(), R.color.blue_dark))
        .build());
  }
}
