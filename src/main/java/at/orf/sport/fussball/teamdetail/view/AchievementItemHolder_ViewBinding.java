/*
 * Connects an AchievementItemHolder to its row layout by looking up the title and value text views
 * and assigning them to the holder's fields. unbind clears those fields and the stored target.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AchievementItemHolder_ViewBinding implements Unbinder {
  private AchievementItemHolder target;

  public AchievementItemHolder_ViewBinding(AchievementItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementItemHolder target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
