/*
 * Looks up the three views by id in the inflated fragment layout and assigns them to EPGFragment's
 * fields; findRequiredViewAsType throws if an id is missing or has the wrong type. unbind clears
 * those fields again and can only run once per binding.
 */
package at.orf.sport.fussball.epg.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EPGFragment_ViewBinding implements Unbinder {
  private EPGFragment target;

  public EPGFragment_ViewBinding(EPGFragment target, View source) {
    this.target = target;

    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeToRefreshLayout'", CustomSwipeToRefresh.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolBarMatchDisplay = Utils.findRequiredViewAsType(source, R.id.toolbarDisplay, "field 'toolBarMatchDisplay'", ToolBarMatchDisplay.class);
  }

  @Override
  public void unbind() {
    EPGFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefreshLayout = null;
    target.recyclerView = null;
    target.toolBarMatchDisplay = null;
  }
}
