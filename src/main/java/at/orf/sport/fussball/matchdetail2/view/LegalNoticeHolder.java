/*
 * Shows a match's legal notice in a single text view of a list row, and refreshes it on each bind.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class LegalNoticeHolder extends BindableViewHolder<MatchInfo> {

  @BindView(R.id.legalNoticeTextview)
  TextView legalNoticeTextview;

  private Bus bus = OttoBus.get();
  private MatchInfo matchInfo;
  private LayoutInflater inflater;

  public LegalNoticeHolder(View itemView) {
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
    String content = matchInfo.getLegalNotice();
    // A null or empty notice leaves the view unchanged, so a recycled row may still show the
    // previous match's notice.
    if (content != null && !content.isEmpty()) {
      legalNoticeTextview.setText(content);
    }
  }
}
