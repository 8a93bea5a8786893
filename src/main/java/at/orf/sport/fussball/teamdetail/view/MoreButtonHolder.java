/*
 * Row holding a "more" button for a list of team statistics. bind only remembers the list, and a
 * click forwards it to the MoreStatisticsClickListener given at construction.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.MoreStatisticsClickListener;
import at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.util.List;

public class MoreButtonHolder extends BindableViewHolder<List<PersonOfTeamStatistics>> {

  private Bus bus = OttoBus.get();
  private List<PersonOfTeamStatistics> stats;
  private MoreStatisticsClickListener moreStatisticsClickListener;

  public MoreButtonHolder(View itemView, MoreStatisticsClickListener moreStatisticsClickListener) {
    super(itemView);
    this.moreStatisticsClickListener = moreStatisticsClickListener;
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(List<PersonOfTeamStatistics> item) {
    stats = item;
  }

  @OnClick(R.id.moreButton) public void onClickMoreButton() {
    // Clicks are ignored before bind, after binding null or an empty list, or when no listener was
    // supplied, so the listener never receives an empty list.
    if (stats != null && !stats.isEmpty() && moreStatisticsClickListener != null) {
      moreStatisticsClickListener.onMoreStatsClicked(stats);
    }
  }
}
