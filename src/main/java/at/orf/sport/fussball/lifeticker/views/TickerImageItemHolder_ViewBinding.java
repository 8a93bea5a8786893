/*
 * Resolves the image holder's indicator, time, image and space views by id and writes them into
 * its fields. unbind nulls all four and refuses a second call with IllegalStateException.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TickerImageItemHolder_ViewBinding implements Unbinder {
  private TickerImageItemHolder target;

  public TickerImageItemHolder_ViewBinding(TickerImageItemHolder target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Required lookups fail at once, quoting the field name, if the layout lacks the id or the
    // view has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  public void unbind() {
    TickerImageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.time = null;
    target.image = null;
    target.space = null;
  }
}
