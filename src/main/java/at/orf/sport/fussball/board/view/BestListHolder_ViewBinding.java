/*
 * Connects a BestListHolder to its layout. It finds the title view, stores it in the holder, and
 * gives the root layout a debounced click listener that calls onClickSeasonCompetition.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BestListHolder_ViewBinding implements Unbinder {
  private BestListHolder target;

  private View view7f0a0385;

  public BestListHolder_ViewBinding(final BestListHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClickSeasonCompetition'");
    // The root view is kept so that unbind can remove its listener.
    view7f0a0385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeasonCompetition();
      }
    });
  }

  @Override
  public void unbind() {
    BestListHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view7f0a0385.setOnClickListener(null);
    view7f0a0385 = null;
  }
}
