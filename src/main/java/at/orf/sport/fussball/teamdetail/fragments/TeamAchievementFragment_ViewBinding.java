/*
 * Binds the recycler view and the no-data group of a TeamAchievementFragment to views of its
 * inflated layout, failing if either id is missing, and clears both fields again on unbind.
 */
package at.orf.sport.fussball.teamdetail.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeamAchievementFragment_ViewBinding implements Unbinder {
  private TeamAchievementFragment target;

  public TeamAchievementFragment_ViewBinding(TeamAchievementFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TeamAchievementFragment target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
