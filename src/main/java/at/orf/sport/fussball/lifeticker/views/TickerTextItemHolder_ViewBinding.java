/*
 * Connects a TickerTextItemHolder to the views of its item layout. The constructor looks up each
 * view by id in the source view and stores it in the holder's fields, and unbind later sets those
 * fields to null. unbind clears its target reference first, so a second call hits the null check
 * and throws.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TickerTextItemHolder_ViewBinding implements Unbinder {
  private TickerTextItemHolder target;

  public TickerTextItemHolder_ViewBinding(TickerTextItemHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing from the layout or, for the typed
    // lookups, if the view has another type.
    target.guestWriterPortraitImage = Utils.findRequiredViewAsType(source, R.id.guestWriterPortraitImage, "field 'guestWriterPortraitImage'", ImageView.class);
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  public void unbind() {
    TickerTextItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guestWriterPortraitImage = null;
    target.indicator = null;
    target.time = null;
    target.content = null;
    target.space = null;
  }
}
