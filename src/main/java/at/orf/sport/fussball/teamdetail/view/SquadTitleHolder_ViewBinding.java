/*
 * Assigns the required title, games and goals text views of a header row to a SquadTitleHolder;
 * unbind clears them and the target.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SquadTitleHolder_ViewBinding implements Unbinder {
  private SquadTitleHolder target;

  public SquadTitleHolder_ViewBinding(SquadTitleHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.games = Utils.findRequiredViewAsType(source, R.id.games, "field 'games'", TextView.class);
    target.goals = Utils.findRequiredViewAsType(source, R.id.goals, "field 'goals'", TextView.class);
  }

  @Override
  public void unbind() {
    SquadTitleHolder target = this.target;
    // The target is copied to a local and nulled before the fields are cleared, so a repeated
    // unbind hits the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.games = null;
    target.goals = null;
  }
}
