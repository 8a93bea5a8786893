/*
 * Connects PlayerHeaderHolder's three view fields to views in the given layout, and clears them
 * again on unbind.
 */
package at.orf.sport.fussball.playerdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayerHeaderHolder_ViewBinding implements Unbinder {
  private PlayerHeaderHolder target;

  @UiThread
  public PlayerHeaderHolder_ViewBinding(PlayerHeaderHolder target, View source) {
    this.target = target;

    // This is an optional lookup, so a missing id leaves the field null instead of throwing; this
    // matches the @Nullable fields.
    target.teamImage = Utils.findOptionalViewAsType(source, R.id.teamImage, "field 'teamImage'", ImageView.class);
    target.playerName = Utils.findOptionalViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.shirtNumber = Utils.findOptionalViewAsType(source, R.id.shirtNumber, "field 'shirtNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerHeaderHolder target = this.target;
    // unbind is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the holder reachable.
    this.target = null;

    // Nulling the view fields lets the holder release its views once it is unbound.
    target.teamImage = null;
    target.playerName = null;
    target.shirtNumber = null;
  }
}
