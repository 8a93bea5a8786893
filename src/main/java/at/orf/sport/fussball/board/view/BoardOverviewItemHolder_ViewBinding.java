/*
 * Connects a BoardOverviewItemHolder to its layout. It fills the title, logo, root and chevron
 * fields and makes debounced taps on the root call onClickSeasonCompetition.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoardOverviewItemHolder_ViewBinding implements Unbinder {
  private BoardOverviewItemHolder target;

  private View view7f0a0385;

  public BoardOverviewItemHolder_ViewBinding(final BoardOverviewItemHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'root' and method 'onClickSeasonCompetition'");
    // The root field is a plain View, so no cast is needed. The same view also gets the listener
    // and is kept for unbind.
    target.root = view;
    view7f0a0385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeasonCompetition();
      }
    });
    target.chevronIcon = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevronIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoardOverviewItemHolder target = this.target;
    // target is cleared by the first unbind, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.leagueLogo = null;
    target.root = null;
    target.chevronIcon = null;

    // The listener is detached from the root so it no longer calls into the released holder.
    view7f0a0385.setOnClickListener(null);
    view7f0a0385 = null;
  }
}
