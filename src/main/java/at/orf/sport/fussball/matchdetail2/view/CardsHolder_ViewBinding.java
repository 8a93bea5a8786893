/*
 * Binds the holder's home and away card containers. The lookups are optional, so a field is left
 * null instead of throwing when its id is not in the layout. unbind nulls both fields and throws
 * if called twice.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardsHolder_ViewBinding implements Unbinder {
  private CardsHolder target;

  public CardsHolder_ViewBinding(CardsHolder target, View source) {
    this.target = target;

    target.homePlayersCards = Utils.findOptionalViewAsType(source, R.id.homeCards, "field 'homePlayersCards'", ViewGroup.class);
    target.awayPlayersCards = Utils.findOptionalViewAsType(source, R.id.awayCards, "field 'awayPlayersCards'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CardsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePlayersCards = null;
    target.awayPlayersCards = null;
  }
}
