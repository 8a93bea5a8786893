/*
 * Connects a PenaltyHolder to its item view. It looks up the two penalty containers and the score
 * text as required views. It looks up the root layout as an optional view and sends its taps to
 * onMatchClicked through a debouncing listener. unbind reverses all of this, and a second unbind
 * throws.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PenaltyHolder_ViewBinding implements Unbinder {
  private PenaltyHolder target;

  /**
   * Kept so that unbind can detach the click listener it set here.
   */
  private View rootLayoutView;

  public PenaltyHolder_ViewBinding(final PenaltyHolder target, View source) {
    this.target = target;

    target.homePenalties = Utils.findRequiredViewAsType(source, R.id.homePenalties, "field 'homePenalties'", ViewGroup.class);
    target.awayPenalties = Utils.findRequiredViewAsType(source, R.id.awayPenalties, "field 'awayPenalties'", ViewGroup.class);
    target.penaltyScore = Utils.findRequiredViewAsType(source, R.id.penaltyScore, "field 'penaltyScore'", TextView.class);
    View view;
    // A plain lookup instead of a required one: a layout without rootLayout leaves the field null
    // and gets no listener, which matches the @Optional handler.
    view = source.findViewById(R.id.rootLayout);
    target.rootLayout = Utils.castView(view, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    if (view != null) {
      rootLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMatchClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PenaltyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.homePenalties = null;
    target.awayPenalties = null;
    target.penaltyScore = null;
    target.rootLayout = null;

    // Detaches the listener only when a root layout was found during construction.
    if (rootLayoutView != null) {
      rootLayoutView.setOnClickListener(null);
      rootLayoutView = null;
    }
  }
}
