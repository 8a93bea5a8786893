/*
 * Attaches the teamImage and teamName views of a header row to a PlayerHeaderHolder; unbind
 * detaches them again and forgets the holder.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayerHeaderHolder_ViewBinding implements Unbinder {
  private PlayerHeaderHolder target;

  public PlayerHeaderHolder_ViewBinding(PlayerHeaderHolder target, View source) {
    this.target = target;

    // The optional lookup leaves the field null instead of throwing when the layout has no view
    // with that id, which matches the @Nullable fields on the holder.
    target.teamImage = Utils.findOptionalViewAsType(source, R.id.teamImage, "field 'teamImage'", ImageView.class);
    target.teamName = Utils.findOptionalViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamImage = null;
    target.teamName = null;
  }
}
