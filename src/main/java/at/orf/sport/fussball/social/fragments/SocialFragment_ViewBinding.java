/*
 * Wires SocialFragment's three view fields from the fragment's inflated layout when constructed
 * and nulls them again in unbind, so the fragment keeps no views once its view is gone.
 */
package at.orf.sport.fussball.social.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the toolbar display, the refresh layout and the list of SocialFragment, and clears them in
 * unbind().
 */
public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  public SocialFragment_ViewBinding(SocialFragment target, View source) {
    this.target = target;

    // Throws when source lacks the id or the view there has another type; the quoted field name is
    // only for that error message.
    target.toolBarMatchDisplay = Utils.findRequiredViewAsType(source, R.id.toolbarDisplay, "field 'toolBarMatchDisplay'", ToolBarMatchDisplay.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", CustomSwipeToRefresh.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SocialFragment target = this.target;
    // A second unbind fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarMatchDisplay = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
