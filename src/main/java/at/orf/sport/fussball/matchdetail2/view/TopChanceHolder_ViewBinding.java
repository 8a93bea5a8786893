/*
 * Binds a TopChanceHolder's home and away containers as optional views, so a layout missing either
 * leaves that field null. The populate methods check for that null. unbind sets both fields to
 * null, and a second unbind throws.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TopChanceHolder_ViewBinding implements Unbinder {
  private TopChanceHolder target;

  public TopChanceHolder_ViewBinding(TopChanceHolder target, View source) {
    this.target = target;

    target.home = Utils.findOptionalViewAsType(source, R.id.home, "field 'home'", ViewGroup.class);
    target.away = Utils.findOptionalViewAsType(source, R.id.away, "field 'away'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TopChanceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.away = null;
  }
}
