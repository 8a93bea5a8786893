/*
 * Shows a match's team names and logos in a list row and resets the statistics area on each bind.
 * The view lookup runs once in the constructor, and bind can then be called again for each
 * MatchInfo when the row is reused. The logo helpers read the match stored by bind, so they must
 * run after it.
 */
package at.orf.sport.fussball.matchdetail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MatchStatsHolder extends BindableViewHolder<MatchInfo> {
  @BindView(R.id.stats) ViewGroup statsContainer;
  @BindView(R.id.homeTeamName) TextView homeTeamName;
  @BindView(R.id.awayTeamName) TextView awayTeamName;
  /**
   * Nullable because some layouts omit the logo views; the load helpers skip them when absent.
   */
  @Nullable @BindView(R.id.awayTeamImage) ImageView awayTeamImage;
  @Nullable @BindView(R.id.homeTeamImage) ImageView homeTeamImage;
  private MatchInfo matchInfo;

  private LayoutInflater inflater;

  public MatchStatsHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.inflater = LayoutInflater.from(itemView.getContext());
  }

  @Override public void bind(MatchInfo matchInfo) {
    // Stored for the helper methods, which read it instead of taking a parameter.
    this.matchInfo = matchInfo;

    // Drops the children added for the previous match when this holder is reused for another row.
    statsContainer.removeAllViews();
    homeTeamName.setText(matchInfo.getHomeTeamName());
    awayTeamName.setText(matchInfo.getAwayTeamName());
    loadHomeTeamIcon();
    loadAwayTeamIcon();

    populateStatistics();
  }

  private void loadAwayTeamIcon() {
    if (awayTeamImage != null) {
      Image.load(itemView.getContext(), matchInfo.getAwayTeamImage(), awayTeamImage);
    }
  }

  private void loadHomeTeamIcon() {
    if (homeTeamImage != null) {
      Image.load(itemView.getContext(), matchInfo.getHomeTeamImage(), homeTeamImage);
    }
  }

  private void populateStatistics() {
  }
}
