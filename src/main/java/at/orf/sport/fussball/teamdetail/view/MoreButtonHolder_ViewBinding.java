/*
 * Wires the moreButton view to MoreButtonHolder.onClickMoreButton through a
 * DebouncingOnClickListener, and keeps that view so unbind can take the listener off again.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreButtonHolder_ViewBinding implements Unbinder {
  private MoreButtonHolder target;

  private View view2131362488;

  public MoreButtonHolder_ViewBinding(final MoreButtonHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.moreButton, "method 'onClickMoreButton'");
    view2131362488 = view;
    // Debounced so that a quick burst of taps does not call onClickMoreButton repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreButton();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener captured the constructor's target parameter, not the field, so
    // nulling the field alone would leave clicks still reaching the holder.
    view2131362488.setOnClickListener(null);
    view2131362488 = null;
  }
}
