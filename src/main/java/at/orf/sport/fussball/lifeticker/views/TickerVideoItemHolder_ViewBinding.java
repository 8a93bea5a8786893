/*
 * Connects a TickerVideoItemHolder to the time, background image, video title and spacer views of
 * its layout, and fails at construction if any id is missing or, for the typed lookups, has the
 * wrong type. unbind sets these fields back to null.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TickerVideoItemHolder_ViewBinding implements Unbinder {
  private TickerVideoItemHolder target;

  public TickerVideoItemHolder_ViewBinding(TickerVideoItemHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  public void unbind() {
    TickerVideoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind throws instead of running
    // twice.
    this.target = null;

    target.time = null;
    target.backgroundImage = null;
    target.videoTitle = null;
    target.space = null;
  }
}
