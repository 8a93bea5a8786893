/*
 * Connects ToolBarMatchDisplay's annotated fields and click handler to the views in a layout. The
 * constructor looks up each required view by id, assigns it to the matching field of the target
 * and routes clicks on the settings button to onSettingsButtonClick. unbind() undoes all of this
 * and may be called only once.
 */
package at.orf.sport.fussball.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ToolBarMatchDisplay_ViewBinding implements Unbinder {
  private ToolBarMatchDisplay target;

  private View settingsButtonView;

  public ToolBarMatchDisplay_ViewBinding(ToolBarMatchDisplay target) {
    // Searches the target itself for the views, since ToolBarMatchDisplay inflates its children
    // into itself.
    this(target, target);
  }

  public ToolBarMatchDisplay_ViewBinding(final ToolBarMatchDisplay target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised when the view is missing
    // or has the wrong type.
    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channelLogo, "field 'channelLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settingsButton, "method 'onSettingsButtonClick'");
    settingsButtonView = view;
    // DebouncingOnClickListener filters out clicks that arrive too close together, so a double tap
    // posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ToolBarMatchDisplay target = this.target;
    // Clearing target first means a second unbind throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelLogo = null;
    target.title = null;
    target.mainTitle = null;
    target.date = null;

    // Removing the listener stops the button from keeping a reference to the target.
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
