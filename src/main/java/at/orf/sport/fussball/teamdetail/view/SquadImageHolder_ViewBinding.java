/*
 * Finds the row's required image view and assigns it to SquadImageHolder.image; unbind nulls that
 * field and the stored target, and throws if called again.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.ImageView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SquadImageHolder_ViewBinding implements Unbinder {
  private SquadImageHolder target;

  public SquadImageHolder_ViewBinding(SquadImageHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or it is not an ImageView, so a mismatched layout fails
    // when the binding is made.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SquadImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
