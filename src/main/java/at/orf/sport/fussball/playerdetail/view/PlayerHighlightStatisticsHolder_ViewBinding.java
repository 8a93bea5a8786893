/*
 * Connects the five view fields of PlayerHighlightStatisticsHolder to views in the given layout,
 * and clears them again on unbind.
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

public class PlayerHighlightStatisticsHolder_ViewBinding implements Unbinder {
  private PlayerHighlightStatisticsHolder target;

  @UiThread
  public PlayerHighlightStatisticsHolder_ViewBinding(PlayerHighlightStatisticsHolder target,
      View source) {
    this.target = target;

    // These are required lookups: if the layout lacks an id, ButterKnife throws with a message
    // naming the field. So after construction all five fields are non-null.
    target.matches = Utils.findRequiredViewAsType(source, R.id.matches, "field 'matches'", TextView.class);
    target.minutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutes'", TextView.class);
    target.goals = Utils.findRequiredViewAsType(source, R.id.goals, "field 'goals'", TextView.class);
    target.assists = Utils.findRequiredViewAsType(source, R.id.assists, "field 'assists'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerHighlightStatisticsHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder release the view tree once it is unbound.
    target.matches = null;
    target.minutes = null;
    target.goals = null;
    target.assists = null;
    target.image = null;
  }
}
