/*
 * Binds a SquadItemHolder to its row. Five required text views are assigned to its fields, with
 * the rank view becoming shirtNumber, and the rootLayout view receives a debounced click listener
 * that calls onClickPlayer. unbind clears the fields, removes that listener and drops the holder,
 * and it throws if called twice.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SquadItemHolder_ViewBinding implements Unbinder {
  private SquadItemHolder target;

  private View view2131362693;

  public SquadItemHolder_ViewBinding(final SquadItemHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shirtNumber = Utils.findRequiredViewAsType(source, R.id.rank, "field 'shirtNumber'", TextView.class);
    target.games = Utils.findRequiredViewAsType(source, R.id.games, "field 'games'", TextView.class);
    target.goals = Utils.findRequiredViewAsType(source, R.id.goals, "field 'goals'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    // The root view is kept in view2131362693 only so unbind can take the listener off it again.
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClickPlayer'");
    view2131362693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayer();
      }
    });
  }

  @Override
  public void unbind() {
    SquadItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shirtNumber = null;
    target.games = null;
    target.goals = null;
    target.age = null;

    // The listener captured the constructor's target parameter, so without this line clicks would
    // still reach the holder after unbind.
    view2131362693.setOnClickListener(null);
    view2131362693 = null;
  }
}
