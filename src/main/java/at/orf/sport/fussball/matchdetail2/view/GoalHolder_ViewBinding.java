/*
 * Binds GoalHolder's optional goal containers and optional root, plus its required section title,
 * and routes root clicks to onMatchClicked. The root is looked up directly, so a missing root
 * leaves the field null and gets no listener. The root view is kept so unbind can detach its
 * listener.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoalHolder_ViewBinding implements Unbinder {
  private GoalHolder target;

  private View rootLayoutView;

  public GoalHolder_ViewBinding(final GoalHolder target, View source) {
    this.target = target;

    target.homeGoals = Utils.findOptionalViewAsType(source, R.id.homeGoals, "field 'homeGoals'", ViewGroup.class);
    target.awayGoals = Utils.findOptionalViewAsType(source, R.id.awayGoals, "field 'awayGoals'", ViewGroup.class);
    View view;
    view = source.findViewById(R.id.rootLayout);
    target.rootLayout = Utils.castView(view, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    if (view != null) {
      rootLayoutView = view;
      // The debouncing listener drops a click that follows another too quickly, so a double tap
      // opens the match once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMatchClicked();
        }
      });
    }
    // Required even though the other views are optional: a layout without sectionTitle makes
    // binding throw.
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.sectionTitle, "field 'sectionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GoalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGoals = null;
    target.awayGoals = null;
    target.rootLayout = null;
    target.sectionTitle = null;

    if (rootLayoutView != null) {
      // Detaching the listener removes the view's reference back to the holder.
      rootLayoutView.setOnClickListener(null);
      rootLayoutView = null;
    }
  }
}
