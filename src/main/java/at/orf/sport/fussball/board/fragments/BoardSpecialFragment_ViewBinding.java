/*
 * Connects a BoardSpecialFragment to its layout: the constructor finds the list and the refresh
 * layout by id and stores them in the fragment's fields, failing if either is missing or of
 * another type, and unbind sets both back to null.
 */
package at.orf.sport.fussball.board.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the list and the refresh layout of a BoardSpecialFragment and clears them on unbind.
 */
public class BoardSpecialFragment_ViewBinding implements Unbinder {
  private BoardSpecialFragment target;

  public BoardSpecialFragment_ViewBinding(BoardSpecialFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", CustomSwipeToRefresh.class);
  }

  @Override
  public void unbind() {
    BoardSpecialFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
