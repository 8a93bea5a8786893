/*
 * Assigns MoreStatisticsFragment's toolbar, title, logo and list fields from views found in a
 * given view tree, and nulls them all on unbind.
 */
package at.orf.sport.fussball.teamdetail.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreStatisticsFragment_ViewBinding implements Unbinder {
  private MoreStatisticsFragment target;

  public MoreStatisticsFragment_ViewBinding(MoreStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreStatisticsFragment target = this.target;
    // Unbinding works once; target is cleared first, so a repeated call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.leagueLogo = null;
    target.recyclerView = null;
  }
}
