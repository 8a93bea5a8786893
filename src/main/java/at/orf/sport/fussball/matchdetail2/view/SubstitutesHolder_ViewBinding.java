/*
 * Binds the home and away line-up containers of a SubstitutesHolder as required views. unbind sets
 * both fields to null, and a second unbind throws because target is cleared first.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubstitutesHolder_ViewBinding implements Unbinder {
  private SubstitutesHolder target;

  public SubstitutesHolder_ViewBinding(SubstitutesHolder target, View source) {
    this.target = target;

    target.homeLineUp = Utils.findRequiredViewAsType(source, R.id.homeLineUp, "field 'homeLineUp'", ViewGroup.class);
    target.awayLineUp = Utils.findRequiredViewAsType(source, R.id.awayLineUp, "field 'awayLineUp'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SubstitutesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeLineUp = null;
    target.awayLineUp = null;
  }
}
