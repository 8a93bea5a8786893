/*
 * Connects PlayerLastMatch's two team name fields and two team image fields to views in the given
 * layout, and clears them again on unbind.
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

public class PlayerLastMatch_ViewBinding implements Unbinder {
  private PlayerLastMatch target;

  @UiThread
  public PlayerLastMatch_ViewBinding(PlayerLastMatch target, View source) {
    this.target = target;

    // These are required lookups: if any of the four ids is missing from the layout, ButterKnife
    // throws with a message naming the field.
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamImage = Utils.findRequiredViewAsType(source, R.id.awayTeamImage, "field 'awayTeamImage'", ImageView.class);
    target.homeTeamImage = Utils.findRequiredViewAsType(source, R.id.homeTeamImage, "field 'homeTeamImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerLastMatch target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the four fields lets the holder release its views after unbinding.
    target.awayTeamName = null;
    target.homeTeamName = null;
    target.awayTeamImage = null;
    target.homeTeamImage = null;
  }
}
