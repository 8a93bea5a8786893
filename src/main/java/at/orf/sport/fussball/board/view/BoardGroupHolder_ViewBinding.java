/*
 * Connects a BoardGroupHolder to its layout by finding the title, logo, background image and root
 * layout. It routes debounced clicks on the root layout to onClickSeasonCompetition, and unbind
 * undoes both.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoardGroupHolder_ViewBinding implements Unbinder {
  private BoardGroupHolder target;

  private View view7f0a0385;

  public BoardGroupHolder_ViewBinding(final BoardGroupHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    // The root layout is looked up once. It serves both as the rootLayout field, cast to
    // ViewGroup, and as the click target; castView fails if the view is not a ViewGroup.
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout' and method 'onClickSeasonCompetition'");
    target.rootLayout = Utils.castView(view, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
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
    BoardGroupHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.leagueLogo = null;
    target.backgroundImage = null;
    target.rootLayout = null;

    view7f0a0385.setOnClickListener(null);
    view7f0a0385 = null;
  }
}
