/*
 * Connects PushTopicsFragment's two view fields to views from an inflated layout and clears them
 * on unbind. Each lookup fails with an exception naming the field when the id is absent or has a
 * different view type, so the layout must contain both views.
 */
package at.orf.sport.fussball.push.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PushTopicsFragment_ViewBinding implements Unbinder {
  private PushTopicsFragment target;

  public PushTopicsFragment_ViewBinding(PushTopicsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Works only once: target is cleared first, so a repeat call throws IllegalStateException
   * instead of nulling the fields again.
   */
  @Override
  public void unbind() {
    PushTopicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
