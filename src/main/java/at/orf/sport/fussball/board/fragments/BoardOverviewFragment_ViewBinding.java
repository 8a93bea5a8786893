/*
 * Looks up the fragment's three views by id in the inflated layout and assigns them to its fields,
 * and clears them again on unbind.
 */
package at.orf.sport.fussball.board.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoardOverviewFragment_ViewBinding implements Unbinder {
  private BoardOverviewFragment target;

  public BoardOverviewFragment_ViewBinding(BoardOverviewFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", CustomSwipeToRefresh.class);
    // Looked up as optional, so the field is null when the layout lacks the toolbar, which is why
    // the fragment checks it before use.
    target.toolBarMatchDisplay = Utils.findOptionalViewAsType(source, R.id.toolbarDisplay, "field 'toolBarMatchDisplay'", ToolBarMatchDisplay.class);
  }

  @Override
  public void unbind() {
    BoardOverviewFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.toolBarMatchDisplay = null;
  }
}
