/*
 * Shows one squad member in a row: a bold full name with the club name on a second, colored line,
 * plus shirt number, age, goals and matches. An entry whose position is "Manager" gets the name
 * only, with the four number columns blanked, and clicking it does nothing. Any other entry passes
 * its person id to the PlayerClickListener on click.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.teamdetail.models.Player;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

public class SquadItemHolder extends BindableViewHolder<Player> {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.rank) TextView shirtNumber;

  @BindView(R.id.games) TextView games;
  @BindView(R.id.goals) TextView goals;

  @BindView(R.id.age) TextView age;

  private Player player;
  private Bus bus = OttoBus.get();
  private PlayerClickListener playerClickListener;

  public SquadItemHolder(View itemView, PlayerClickListener playerClickListener) {
    super(itemView);
    this.playerClickListener = playerClickListener;
    ButterKnife.bind(this, itemView);
  }

  @OnClick(R.id.rootLayout) void onClickPlayer() {
    // Mirrors the "Manager" check in bind, so rows shown without numbers report no click. bind
    // must have run first, since player is read without a null check.
    if (!"Manager".equals(player.getPosition()) && playerClickListener != null) {
      playerClickListener.onPlayerClicked(player.getPersonId());
    }
  }

  @Override public void bind(Player item) {
    player = item;
    setTitle();
    // Views are recycled, so the manager branch must clear all four columns; otherwise they would
    // keep the numbers of the player last bound to this holder.
    if ("Manager".equals(player.getPosition())) {
      setEmptyAttributes();
    } else {
      setShirtNumber();
      setAge();
      setCountGoals();
      setCountMatches();
    }
  }

  private void setCountMatches() {
    games.setText(player.getCountMatches() + "");
  }

  private void setCountGoals() {
    goals.setText(player.getCountGoals() + "");
  }

  private void setAge() {
    // An age of 27 shows as "27 J.".
    age.setText(player.getAge() + " J.");
  }

  private void setShirtNumber() {
    shirtNumber.setText(player.getShirtNumber() + "");
  }

  private void setEmptyAttributes() {
    games.setText("");
    goals.setText("");
    age.setText("");
    shirtNumber.setText("");
  }

  private void setTitle() {
    String name = player.getFirstName() + " " + player.getLastName();
    String clubName = player.getClubName();

    TypoStringBuilder builder = new TypoStringBuilder()
        .append(name)
        .setSpanBold(name);

    // Without a club name, the title holds only the bold name and no empty line is appended.
    if (player.hasClubName()) {
      builder.appendEmptyLine()
          .append(clubName)
          .setColor(clubName, ContextCompat.getColor(itemView.getContext(), R.color.secondary));
    }

    title.setText(builder.build());
  }
}
