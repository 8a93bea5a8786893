/*
 * Fills the fragment's noData and recyclerView fields with views looked up by id in the given root
 * view, failing if either is missing or of another type, and sets them back to null on unbind.
 */
package at.orf.sport.fussball.lifeticker.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveTickerFragment_ViewBinding implements Unbinder {
  private LiveTickerFragment target;

  public LiveTickerFragment_ViewBinding(LiveTickerFragment target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveTickerFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.recyclerView = null;
  }
}
