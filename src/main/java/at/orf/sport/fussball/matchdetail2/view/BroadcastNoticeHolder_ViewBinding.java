/*
 * Assigns the holder's three required text views from the row view and nulls them on unbind. A
 * missing id or a wrong view type makes the constructor throw.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BroadcastNoticeHolder_ViewBinding implements Unbinder {
  private BroadcastNoticeHolder target;

  public BroadcastNoticeHolder_ViewBinding(BroadcastNoticeHolder target, View source) {
    this.target = target;

    target.dateAndChannel = Utils.findRequiredViewAsType(source, R.id.dateAndChannel, "field 'dateAndChannel'", TextView.class);
    target.competition = Utils.findRequiredViewAsType(source, R.id.competition, "field 'competition'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BroadcastNoticeHolder target = this.target;
    // The target reference is cleared first, so a repeated unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateAndChannel = null;
    target.competition = null;
    target.title = null;
  }
}
