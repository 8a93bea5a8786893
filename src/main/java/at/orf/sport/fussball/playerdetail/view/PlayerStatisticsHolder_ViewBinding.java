/*
 * Connects the holder's four bound fields to views found under the item view when ButterKnife.bind
 * runs in the holder's constructor, and unbind nulls them again and drops the target.
 */
package at.orf.sport.fussball.playerdetail.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayerStatisticsHolder_ViewBinding implements Unbinder {
  private PlayerStatisticsHolder target;

  /**
   * Marked for the main thread, where views may be looked up and touched.
   */
  @UiThread
  public PlayerStatisticsHolder_ViewBinding(PlayerStatisticsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, so the holder
    // never starts with a null field.
    target.statsContainer = Utils.findRequiredViewAsType(source, R.id.stats, "field 'statsContainer'", ViewGroup.class);
    target.homeOffGoal = Utils.findRequiredViewAsType(source, R.id.homeOffGoal, "field 'homeOffGoal'", TextView.class);
    target.homeOnGoal = Utils.findRequiredViewAsType(source, R.id.homeOnGoal, "field 'homeOnGoal'", TextView.class);
    target.shotsContainer = Utils.findRequiredViewAsType(source, R.id.shotsContainer, "field 'shotsContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerStatisticsHolder target = this.target;
    // Target is nulled by the first unbind, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statsContainer = null;
    target.homeOffGoal = null;
    target.homeOnGoal = null;
    target.shotsContainer = null;
  }
}
