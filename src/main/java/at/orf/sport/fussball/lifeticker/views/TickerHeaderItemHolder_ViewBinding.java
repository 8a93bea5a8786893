/*
 * Looks up the header holder's title TextView and image ImageView in its row by id and assigns
 * them to its fields; unbind clears both again.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TickerHeaderItemHolder_ViewBinding implements Unbinder {
  private TickerHeaderItemHolder target;

  public TickerHeaderItemHolder_ViewBinding(TickerHeaderItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TickerHeaderItemHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
  }
}
