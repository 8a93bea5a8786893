/*
 * Binds the fragment's three view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source and checks its type, failing if a view is missing or
 * of another class. unbind nulls the fields and works once per binding: a second call finds target
 * already cleared and throws.
 */
package at.orf.sport.fussball.overview.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@SuppressWarnings("ALL")
public class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", CustomSwipeToRefresh.class);
    target.toolBarMatchDisplay = Utils.findRequiredViewAsType(source, R.id.toolbarDisplay, "field 'toolBarMatchDisplay'", ToolBarMatchDisplay.class);
  }

  @Override
  public void unbind() {
    OverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.toolBarMatchDisplay = null;
  }
}
