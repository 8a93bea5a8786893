/*
 * Assigns the five fan fact views from the source view by id, failing when any is missing or has
 * the wrong type. unbind sets them back to null and throws if called twice. No click handling is
 * wired here.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FanFactHolder_ViewBinding implements Unbinder {
  private FanFactHolder target;

  public FanFactHolder_ViewBinding(FanFactHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subline = Utils.findRequiredViewAsType(source, R.id.subline, "field 'subline'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    FanFactHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.subline = null;
    target.title = null;
    target.text = null;
    target.image = null;
  }
}
