/*
 * Assigns TeamDetailActivity's toolbar, title and logo fields from views in the activity or in a
 * given view tree, and nulls them on unbind.
 */
package at.orf.sport.fussball.teamdetail.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    // Unbinding works once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.leagueLogo = null;
  }
}
