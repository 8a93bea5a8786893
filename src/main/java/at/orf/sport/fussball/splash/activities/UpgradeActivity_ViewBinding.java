/*
 * Connects an UpgradeActivity to its views. mToolbar and upgradeMessage are required fields, and
 * the required updateNow view gets a listener that calls the activity's updateNow. unbind clears
 * those fields and detaches the listener.
 */
package at.orf.sport.fussball.splash.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  private View view7f0a04d8;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run when
   * this is called.
   */
  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.upgradeMessage = Utils.findRequiredViewAsType(source, R.id.upgradeMessage, "field 'upgradeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateNow, "method 'updateNow'");
    view7f0a04d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNow();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.upgradeMessage = null;

    // No null check is needed here: the constructor either found the updateNow view or threw.
    view7f0a04d8.setOnClickListener(null);
    view7f0a04d8 = null;
  }
}
