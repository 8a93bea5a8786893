/*
 * Connects a BestListPersonHolder to its row layout. The constructor looks up the four views by
 * id, stores them in the holder's fields and routes clicks on the root layout to the holder's
 * onClick; unbind undoes both.
 */
package at.orf.sport.fussball.bestlistdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires BestListPersonHolder fields and the row click; unbind() releases them.
 */
public class BestListPersonHolder_ViewBinding implements Unbinder {
  private BestListPersonHolder target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View rootLayout;

  public BestListPersonHolder_ViewBinding(final BestListPersonHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or has another view type there.
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClick'");
    rootLayout = view;
    // The debouncing listener drops rapid repeated taps, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BestListPersonHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.image = null;
    target.title = null;
    target.value = null;

    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
