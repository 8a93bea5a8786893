/*
 * Ties a StatisticsItemHolder to its row. The title and amount text views and the three card image
 * views are looked up as required views, and rootLayout gets a debounced click listener that calls
 * onClickPlayer. unbind nulls the five fields, removes that listener and forgets the holder; a
 * second unbind throws.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StatisticsItemHolder_ViewBinding implements Unbinder {
  private StatisticsItemHolder target;

  /**
   * Holds the rootLayout view so that unbind can remove its click listener.
   */
  private View view2131362693;

  public StatisticsItemHolder_ViewBinding(final StatisticsItemHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.redCard = Utils.findRequiredViewAsType(source, R.id.redCard, "field 'redCard'", ImageView.class);
    target.yellowRedCard = Utils.findRequiredViewAsType(source, R.id.yellowRedCard, "field 'yellowRedCard'", ImageView.class);
    target.yellowCard = Utils.findRequiredViewAsType(source, R.id.yellowCard, "field 'yellowCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClickPlayer'");
    view2131362693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayer();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.amount = null;
    target.redCard = null;
    target.yellowRedCard = null;
    target.yellowCard = null;

    // Removing the listener is what stops the clicks, because the anonymous listener holds the
    // constructor's target parameter rather than this field.
    view2131362693.setOnClickListener(null);
    view2131362693 = null;
  }
}
