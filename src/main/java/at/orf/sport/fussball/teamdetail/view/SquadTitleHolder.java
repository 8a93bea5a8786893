/*
 * Section header for the squad list: bind writes the SquadTitle's title. When the title has a
 * legend, it also writes the column labels "Sp" and "T" above the games and goals columns.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.teamdetail.models.SquadTitle;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class SquadTitleHolder extends BindableViewHolder<SquadTitle> {
  @BindView(R.id.title) TextView title;
  @BindView(R.id.games) TextView games;
  @BindView(R.id.goals) TextView goals;

  private SquadTitle squadTitle;
  private Bus bus = OttoBus.get();

  public SquadTitleHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(SquadTitle item) {
    squadTitle = item;
    if (squadTitle.isHasLegend()) {
      games.setText("Sp");
      goals.setText("T");
    } else {
      games.setText("");
      goals.setText("");
    }
    title.setText(squadTitle.getTitle());
  }
}
