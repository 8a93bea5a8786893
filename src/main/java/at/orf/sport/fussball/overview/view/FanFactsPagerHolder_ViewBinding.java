/*
 * Looks up the pager and its circle indicator by id and stores them in the holder, failing if
 * either is missing or has the wrong type; unbind clears both fields.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class FanFactsPagerHolder_ViewBinding implements Unbinder {
  private FanFactsPagerHolder target;

  public FanFactsPagerHolder_ViewBinding(FanFactsPagerHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    FanFactsPagerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
  }
}
