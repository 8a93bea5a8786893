/*
 * Binds the holder's text view by id and attaches a debouncing click listener to the root layout
 * that calls the holder's onClick. unbind nulls the field, detaches the listener and throws if the
 * bindings were already cleared.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImpressHolder_ViewBinding implements Unbinder {
  private ImpressHolder target;

  private View rootLayout;

  public ImpressHolder_ViewBinding(final ImpressHolder target, View source) {
    this.target = target;

    View view;
    target.impressText = Utils.findRequiredViewAsType(source, R.id.impressText, "field 'impressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.impressRootLayout, "method 'onClick'");
    // Kept so unbind can remove the listener from this same view.
    rootLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImpressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impressText = null;

    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
