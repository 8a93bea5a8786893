/*
 * Connects a MatchStatsHolder to its views for ButterKnife.bind. All six fields are required, so
 * construction fails with an exception naming the field if any id is missing. No click listeners
 * are attached, so unbind only has to null the fields.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchStatsHolder_ViewBinding implements Unbinder {
  private MatchStatsHolder target;

  public MatchStatsHolder_ViewBinding(MatchStatsHolder target, View source) {
    this.target = target;

    target.statsContainer = Utils.findRequiredViewAsType(source, R.id.stats, "field 'statsContainer'", ViewGroup.class);
    target.homeOffGoal = Utils.findRequiredViewAsType(source, R.id.homeOffGoal, "field 'homeOffGoal'", TextView.class);
    target.awayOffGoal = Utils.findRequiredViewAsType(source, R.id.awayOffGoal, "field 'awayOffGoal'", TextView.class);
    target.homeOnGoal = Utils.findRequiredViewAsType(source, R.id.homeOnGoal, "field 'homeOnGoal'", TextView.class);
    target.awayOnGoal = Utils.findRequiredViewAsType(source, R.id.awayOnGoal, "field 'awayOnGoal'", TextView.class);
    target.shotsContainer = Utils.findRequiredViewAsType(source, R.id.shotsContainer, "field 'shotsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MatchStatsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statsContainer = null;
    target.homeOffGoal = null;
    target.awayOffGoal = null;
    target.homeOnGoal = null;
    target.awayOnGoal = null;
    target.shotsContainer = null;
  }
}
