/*
 * Binds the fragment's two view fields to views in an inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and fails with an exception naming the field
 * if the view is missing or has a different type.
 */
package at.orf.sport.fussball.push.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LastPushMessagesFragment_ViewBinding implements Unbinder {
  private LastPushMessagesFragment target;

  public LastPushMessagesFragment_ViewBinding(LastPushMessagesFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Works only once; target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LastPushMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
