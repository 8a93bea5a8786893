/*
 * Binds the header fragment's rootLayout field to the PercentRelativeLayout with id rootLayout
 * inside the given view, failing at once if that view is absent or has another type. unbind clears
 * the field again, and a second unbind throws IllegalStateException.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.view.View;

import androidx.percentlayout.widget.PercentRelativeLayout;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeaderMatchInfoFragment_ViewBinding implements Unbinder {
  private HeaderMatchInfoFragment target;

  public HeaderMatchInfoFragment_ViewBinding(HeaderMatchInfoFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", PercentRelativeLayout.class);
  }

  @Override
  public void unbind() {
    HeaderMatchInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
  }
}
