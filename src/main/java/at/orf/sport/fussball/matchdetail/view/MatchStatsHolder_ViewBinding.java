/*
 * Looks up MatchStatsHolder's views in the source view and assigns them to its fields. The team
 * names and the stats container are required and throw if missing. The two logos are optional and
 * may be left null. unbind nulls every field and may run only once.
 */
package at.orf.sport.fussball.matchdetail.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchStatsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the unbind check relies on this.
   */
  private MatchStatsHolder target;

  public MatchStatsHolder_ViewBinding(MatchStatsHolder target, View source) {
    this.target = target;

    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamImage = Utils.findOptionalViewAsType(source, R.id.awayTeamImage, "field 'awayTeamImage'", ImageView.class);
    target.homeTeamImage = Utils.findOptionalViewAsType(source, R.id.homeTeamImage, "field 'homeTeamImage'", ImageView.class);
    target.statsContainer = Utils.findRequiredViewAsType(source, R.id.stats, "field 'statsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MatchStatsHolder target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awayTeamName = null;
    target.homeTeamName = null;
    target.awayTeamImage = null;
    target.homeTeamImage = null;
    target.statsContainer = null;
  }
}
