/*
 * Shows a match's broadcast notice (date and channel, competition and title) in three text views
 * of a list row. ButterKnife binds the views in the constructor. Each bind stores the MatchInfo
 * and copies the notice's texts across.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.BroadCastNotice;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class BroadcastNoticeHolder extends BindableViewHolder<MatchInfo> {

  @BindView(R.id.dateAndChannel)
  TextView dateAndChannel;

  @BindView(R.id.competition)
  TextView competition;

  @BindView(R.id.title)
  TextView title;

  private Bus bus = OttoBus.get();
  private MatchInfo matchInfo;
  private LayoutInflater inflater;

  public BroadcastNoticeHolder(View itemView) {
    super(itemView);
    inflater = LayoutInflater.from(itemView.getContext());
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(MatchInfo data) {
    this.matchInfo = data;
    setData();
  }

  private void setData() {
    // When the match has no notice the views are left untouched, so a recycled row keeps whatever
    // text it showed before.
    BroadCastNotice broadCastNotice = matchInfo.getBroadCastNotice();
    if (broadCastNotice != null) {
      dateAndChannel.setText(broadCastNotice.getDateAndChannel());
      competition.setText(broadCastNotice.getCompetition());
      title.setText(broadCastNotice.getTitle());
    }
  }
}
