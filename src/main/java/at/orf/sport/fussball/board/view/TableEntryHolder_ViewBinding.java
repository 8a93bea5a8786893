/*
 * Connects a TableEntryHolder to the views of its row. The constructor resolves every field as a
 * required view, so a layout that lacks any id, or holds a different view type there, fails at
 * construction with the field named in the message. It also routes clicks on the root layout to
 * onTeamClicked through a debouncing listener. unbind clears the holder's fields and the root's
 * listener, and it may run only once.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TableEntryHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind sees the null and throws
     * IllegalStateException.
     */
    private TableEntryHolder target;

    /**
     * The root layout is kept so unbind can detach the click listener it was given here.
     */
    private View view7f0a0385;

    @UiThread
    public TableEntryHolder_ViewBinding(final TableEntryHolder target, View source) {
        this.target = target;

        View view;
        target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        target.played = Utils.findRequiredViewAsType(source, R.id.played, "field 'played'", TextView.class);
        target.won = Utils.findRequiredViewAsType(source, R.id.won, "field 'won'", TextView.class);
        target.drawn = Utils.findRequiredViewAsType(source, R.id.drawn, "field 'drawn'", TextView.class);
        target.lost = Utils.findRequiredViewAsType(source, R.id.lost, "field 'lost'", TextView.class);
        target.shotGotGoals = Utils.findRequiredViewAsType(source, R.id.shotgotgoals, "field 'shotGotGoals'", TextView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
        target.arrowUp = Utils.findRequiredViewAsType(source, R.id.arrowUp, "field 'arrowUp'", ImageView.class);
        target.arrowDown = Utils.findRequiredViewAsType(source, R.id.arrowDown, "field 'arrowDown'", ImageView.class);
        target.teamImage = Utils.findRequiredViewAsType(source, R.id.teamImage, "field 'teamImage'", ImageView.class);
        // legentIndicator is looked up as a plain View because only its background color is ever
        // set.
        target.legentIndicator = Utils.findRequiredView(source, R.id.legentIndicator, "field 'legentIndicator'");
        view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onTeamClicked'");
        view7f0a0385 = view;
        // Clicks reach onTeamClicked only through this debouncing wrapper, which filters rapid
        // repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTeamClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TableEntryHolder target = this.target;
        // Clearing target before the fields marks this binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamName = null;
        target.rank = null;
        target.played = null;
        target.won = null;
        target.drawn = null;
        target.lost = null;
        target.shotGotGoals = null;
        target.points = null;
        target.arrowUp = null;
        target.arrowDown = null;
        target.teamImage = null;
        target.legentIndicator = null;

        // Detaching the listener stops taps from reaching a holder whose views are already
        // cleared.
        view7f0a0385.setOnClickListener(null);
        view7f0a0385 = null;
    }
}
