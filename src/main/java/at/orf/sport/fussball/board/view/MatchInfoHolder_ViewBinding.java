/*
 * Connects a MatchInfoHolder to the views of its row. The constructor looks up each view by id,
 * writes it into the holder's field, and routes clicks on the root layout to onMatchClicked.
 * Required lookups throw when a view is missing, while optional ones may leave the field null.
 * unbind reverses all of this once, clearing every field and the click listener; a second call
 * throws IllegalStateException.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MatchInfoHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it and relies on that null to detect a repeated call.
     */
    private MatchInfoHolder target;

    /**
     * Keeps the root layout so unbind can remove the click listener installed on it.
     */
    private View view7f0a0385;

    @UiThread
    public MatchInfoHolder_ViewBinding(final MatchInfoHolder target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has another type, and names
        // the field in the message.
        target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
        target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
        target.circleDisplay = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleDisplay'", CircleDisplay.class);
        // An optional lookup returns null for a missing id, which matches the @Nullable fields in
        // the holder.
        target.awayTeamImage = Utils.findOptionalViewAsType(source, R.id.awayTeamImage, "field 'awayTeamImage'", ImageView.class);
        target.homeTeamImage = Utils.findOptionalViewAsType(source, R.id.homeTeamImage, "field 'homeTeamImage'", ImageView.class);
        target.channelLogo = Utils.findOptionalViewAsType(source, R.id.channelLogo, "field 'channelLogo'", ImageView.class);
        target.deepLink = Utils.findOptionalViewAsType(source, R.id.deepLink, "field 'deepLink'", ImageView.class);
        target.liveMinuteText = Utils.findOptionalViewAsType(source, R.id.liveMinuteText, "field 'liveMinuteText'", TextView.class);
        target.stateText = Utils.findOptionalViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
        target.previous_match_layout = Utils.findOptionalViewAsType(source, R.id.previous_match_layout, "field 'previous_match_layout'", ViewGroup.class);
        target.previousMatchTitle = Utils.findOptionalViewAsType(source, R.id.previousMatchTitle, "field 'previousMatchTitle'", TextView.class);
        target.previousMatchResult = Utils.findOptionalViewAsType(source, R.id.previousMatchResult, "field 'previousMatchResult'", TextView.class);
        // The space view is read with a plain findViewById, so the field is null when the layout
        // lacks it.
        target.previousMatchSpace = source.findViewById(R.id.space);
        view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onMatchClicked'");
        view7f0a0385 = view;
        // The debouncing wrapper filters rapid repeated clicks before onMatchClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMatchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MatchInfoHolder target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.awayTeamName = null;
        target.homeTeamName = null;
        target.circleDisplay = null;
        target.awayTeamImage = null;
        target.homeTeamImage = null;
        target.channelLogo = null;
        target.deepLink = null;
        target.liveMinuteText = null;

        target.stateText = null;
        target.previous_match_layout = null;
        target.previousMatchTitle = null;
        target.previousMatchResult = null;
        target.previousMatchSpace = null;

        // Removing the listener stops the root view from calling back into a holder whose views
        // have been cleared.
        view7f0a0385.setOnClickListener(null);
        view7f0a0385 = null;
    }
}
