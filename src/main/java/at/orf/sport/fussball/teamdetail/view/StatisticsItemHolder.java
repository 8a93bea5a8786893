/*
 * Row for one PersonOfTeamStatistics entry, showing the full name, the integer value as the
 * amount, and at most one of three card icons chosen by the statistic type. Clicking the row
 * passes the person id to the PlayerClickListener supplied at construction, if there is one.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

public class StatisticsItemHolder extends BindableViewHolder<PersonOfTeamStatistics> {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.amount) TextView amount;
  @BindView(R.id.redCard) ImageView redCard;
  @BindView(R.id.yellowRedCard) ImageView yellowRedCard;
  @BindView(R.id.yellowCard) ImageView yellowCard;

  private PersonOfTeamStatistics personOfTeamStatistics;
  private Bus bus = OttoBus.get();
  private PlayerClickListener playerClickListener;

  public StatisticsItemHolder(View itemView, PlayerClickListener playerClickListener) {
    super(itemView);
    this.playerClickListener = playerClickListener;
    ButterKnife.bind(this, itemView);
  }

  @OnClick(R.id.rootLayout) void onClickPlayer() {
    // bind must have stored a non-null entry before a click, since its person id is read without a
    // check.
    if (playerClickListener != null) {
      playerClickListener.onPlayerClicked(personOfTeamStatistics.getPersonId());
    }
  }

  @Override public void bind(PersonOfTeamStatistics item) {
    personOfTeamStatistics = item;
    populateStatisticsInfo();
  }

  private void populateStatisticsInfo() {
    // A null entry leaves every view as it was from the previous bind.
    if (personOfTeamStatistics != null) {
      title.setText(personOfTeamStatistics.getFirstName() + " " + personOfTeamStatistics.getLastName());
      amount.setText(Integer.toString(personOfTeamStatistics.getValue()));
      // All three icons are hidden first so that only the type's own icon can show. Type 3, for
      // example, shows just the yellow-red card, and a type outside 2 to 4 shows none.
      redCard.setVisibility(View.GONE);
      yellowRedCard.setVisibility(View.GONE);
      yellowCard.setVisibility(View.GONE);
      switch (personOfTeamStatistics.getStatisticType()) {
        case 2:
          redCard.setVisibility(View.VISIBLE);
          break;
        case 3:
          yellowRedCard.setVisibility(View.VISIBLE);
          break;
        case 4:
          yellowCard.setVisibility(View.VISIBLE);
          break;
      }
    }
  }
}
