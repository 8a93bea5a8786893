/*
 * Binds the fragment's four view fields by looking up each id in the inflated view and checking
 * its type. If a view is missing or has the wrong type, it fails and names the affected field.
 */
package at.orf.sport.fussball.bestlistdetail.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BestListDetailFragment_ViewBinding implements Unbinder {
  private BestListDetailFragment target;

  public BestListDetailFragment_ViewBinding(BestListDetailFragment target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ViewGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", CustomSwipeToRefresh.class);
    target.swipeRoot = Utils.findRequiredViewAsType(source, R.id.swipeRoot, "field 'swipeRoot'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BestListDetailFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.swipeRefreshLayout = null;
    target.swipeRoot = null;
    target.recyclerView = null;
  }
}
