/*
 * Header row for the team detail screen: bind stores a TeamInfo and shows its name, and when the
 * team has an image it loads that image with Glide into the header. The LayoutInflater is taken
 * from the row's context at construction.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class PlayerHeaderHolder extends BindableViewHolder<TeamInfo> {

  @Nullable @BindView(R.id.teamImage) ImageView teamImage;
  @Nullable @BindView(R.id.teamName) TextView teamName;
  private LayoutInflater inflater;
  private TeamInfo teamInfo;
  private Bus bus = OttoBus.get();

  public PlayerHeaderHolder(View itemView) {
    super(itemView);
    inflater = LayoutInflater.from(itemView.getContext());
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(TeamInfo item) {
    teamInfo = item;
    populatePlayerInfo();
  }

  private void populatePlayerInfo() {
    // When hasTeamImage is false, nothing is loaded into or cleared from the image view here.
    if (teamInfo.hasTeamImage()) {
      Glide.with(teamImage.getContext())
          .load(teamInfo.getTeamImage())
          .into(teamImage);
    }
    teamName.setText(teamInfo.getTeamName());
  }
}
