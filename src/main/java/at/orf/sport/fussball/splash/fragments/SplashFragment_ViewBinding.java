/*
 * Binds the splash fragment's required splashForeground image from the inflated view and clears it
 * on unbind. Construction fails if the view is missing, and a second unbind throws.
 */
package at.orf.sport.fussball.splash.fragments;

import android.view.View;
import android.widget.ImageView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.splashForeground = Utils.findRequiredViewAsType(source, R.id.splashForeground, "field 'splashForeground'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashForeground = null;
  }
}
