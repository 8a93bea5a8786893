/*
 * Resolves the headline holder's indicator, time, content and space views by id when it is
 * constructed and nulls them on unbind. A second unbind throws IllegalStateException.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TickerHeadlineItemHolder_ViewBinding implements Unbinder {
  private TickerHeadlineItemHolder target;

  public TickerHeadlineItemHolder_ViewBinding(TickerHeadlineItemHolder target, View source) {
    this.target = target;

    // indicator and space are only used as plain Views, so they are looked up without the type
    // check that the two TextViews get.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  public void unbind() {
    TickerHeadlineItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.time = null;
    target.content = null;
    target.space = null;
  }
}
