/*
 * Binds LocationAndRefereeHolder's text view and routes taps on it to onMatchClicked. unbind
 * clears the field and removes the listener; it works only once.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationAndRefereeHolder_ViewBinding implements Unbinder {
  private LocationAndRefereeHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0a0281;

  public LocationAndRefereeHolder_ViewBinding(final LocationAndRefereeHolder target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same instance is also cast into the field, stored
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.locationAndRefereeText, "field 'locationAndRefereeText'");
    target.locationAndRefereeText = Utils.castView(view, R.id.locationAndRefereeText, "field 'locationAndRefereeText'", TextView.class);
    view7f0a0281 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationAndRefereeHolder target = this.target;
    // Repeating unbind throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationAndRefereeText = null;

    // Removing the listener stops the view from calling into the holder after unbind.
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
  }
}
