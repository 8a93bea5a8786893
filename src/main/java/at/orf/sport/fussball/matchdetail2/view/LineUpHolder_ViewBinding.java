/*
 * Fills LineUpHolder's eight @BindView fields from the item view and later clears them.
 * ButterKnife.bind in the holder's constructor creates this object; unbind may be called once and
 * drops the view references again.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LineUpHolder_ViewBinding implements Unbinder {
  private LineUpHolder target;

  public LineUpHolder_ViewBinding(LineUpHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type; the quoted string names the
    // field in that error.
    target.homeSubstitutions = Utils.findRequiredViewAsType(source, R.id.homeSubstitutions, "field 'homeSubstitutions'", ViewGroup.class);
    target.awaySubstitutions = Utils.findRequiredViewAsType(source, R.id.awaySubstitutions, "field 'awaySubstitutions'", ViewGroup.class);
    target.homeLineUp = Utils.findRequiredViewAsType(source, R.id.homeLineUp, "field 'homeLineUp'", ViewGroup.class);
    target.awayLineUp = Utils.findRequiredViewAsType(source, R.id.awayLineUp, "field 'awayLineUp'", ViewGroup.class);
    target.homeTrainer = Utils.findRequiredViewAsType(source, R.id.homeTrainer, "field 'homeTrainer'", ViewGroup.class);
    target.awayTrainer = Utils.findRequiredViewAsType(source, R.id.awayTrainer, "field 'awayTrainer'", ViewGroup.class);
    target.homeFormation = Utils.findRequiredViewAsType(source, R.id.homeFormation, "field 'homeFormation'", TextView.class);
    target.awayFormation = Utils.findRequiredViewAsType(source, R.id.awayFormation, "field 'awayFormation'", TextView.class);
  }

  @Override
  public void unbind() {
    LineUpHolder target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the views.
    target.homeSubstitutions = null;
    target.awaySubstitutions = null;
    target.homeLineUp = null;
    target.awayLineUp = null;
    target.homeTrainer = null;
    target.awayTrainer = null;
    target.homeFormation = null;
    target.awayFormation = null;
  }
}
