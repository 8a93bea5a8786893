/*
 * Connects PlayerInfoHolder's nine view fields to views in the given layout, and clears them again
 * on unbind.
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

public class PlayerInfoHolder_ViewBinding implements Unbinder {
  private PlayerInfoHolder target;

  @UiThread
  public PlayerInfoHolder_ViewBinding(PlayerInfoHolder target, View source) {
    this.target = target;

    // Every lookup is required, so ButterKnife throws, naming the field, if any of these ids is
    // missing from the layout; no field is left null after construction.
    target.personImage = Utils.findRequiredViewAsType(source, R.id.personImage, "field 'personImage'", ImageView.class);
    target.clubImage = Utils.findRequiredViewAsType(source, R.id.clubImage, "field 'clubImage'", ImageView.class);
    target.clubName = Utils.findRequiredViewAsType(source, R.id.clubName, "field 'clubName'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.birthDate = Utils.findRequiredViewAsType(source, R.id.birthDate, "field 'birthDate'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.countMatches = Utils.findRequiredViewAsType(source, R.id.countMatches, "field 'countMatches'", TextView.class);
    target.countGoals = Utils.findRequiredViewAsType(source, R.id.countGoals, "field 'countGoals'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerInfoHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all nine fields lets the holder release its views after unbinding.
    target.personImage = null;
    target.clubImage = null;
    target.clubName = null;
    target.position = null;
    target.birthDate = null;
    target.height = null;
    target.weight = null;
    target.countMatches = null;
    target.countGoals = null;
  }
}
