/*
 * Wires AdViewHolder's fields and its close click to the row's views. The required lookups throw
 * if a view id is missing or has the wrong type. unbind clears the references and the listener,
 * and may be called only once.
 */
package at.orf.sport.fussball.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdViewHolder_ViewBinding implements Unbinder {
  private AdViewHolder target;

  private View closeAdsView;

  public AdViewHolder_ViewBinding(final AdViewHolder target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewGroup.class);
    target.adControls = Utils.findRequiredViewAsType(source, R.id.adControls, "field 'adControls'", ViewGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeAds, "method 'closeAds'");
    closeAdsView = view;
    // The debouncing listener drops clicks that arrive right after one another, so a double tap
    // posts a single close event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeAds();
      }
    });
  }

  @Override
  public void unbind() {
    AdViewHolder target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.adControls = null;
    target.title = null;

    closeAdsView.setOnClickListener(null);
    closeAdsView = null;
  }
}
