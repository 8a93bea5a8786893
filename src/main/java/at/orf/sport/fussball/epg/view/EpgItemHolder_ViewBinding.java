/*
 * Wires an EpgItemHolder to the views inside one programme-guide item layout and detaches them
 * again. The constructor finds each view by id in source and stores it in the holder's fields. It
 * also attaches debounced click listeners to three views, each forwarding to a holder method.
 * unbind reverses all of this, and the three clickable views are kept here as well so their
 * listeners can still be removed after the holder's fields are nulled.
 */
package at.orf.sport.fussball.epg.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EpgItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in; unbind sets this to null, which also marks the binding as cleared.
     */
    private EpgItemHolder target;

    /**
     * Copy of the clickable container view, kept so unbind can remove its listener once the
     * holder's own field is nulled.
     */
    private View epgContainerView;

    private View backgroundImageView;

    private View primaryPlayView;

    /**
     * Each required lookup throws an exception naming the field when its id is missing from
     * source, so the layout must contain every id used here except the two team images.
     */
    public EpgItemHolder_ViewBinding(final EpgItemHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.epgContainer, "field 'epgContainer' and method 'onMatchInfoClicked'");
        target.epgContainer = view;
        epgContainerView = view;
        // Taps on the container call onMatchInfoClicked; the debouncing listener drops clicks that
        // follow another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMatchInfoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImage'");
        // castView throws if the view with this id is not an ImageView.
        target.backgroundImage = Utils.castView(view, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
        backgroundImageView = view;
        // The background image gets its own handler, onMatchClicked, separate from the
        // container's.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMatchClicked();
            }
        });
        target.livelayout = Utils.findRequiredViewAsType(source, R.id.livelayout, "field 'livelayout'", ViewGroup.class);
        target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
        target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
        // Optional lookups: these two fields stay null when the layout lacks the ids, so holder
        // code must check them before use.
        target.awayTeamImage = Utils.findOptionalViewAsType(source, R.id.awayTeamImage, "field 'awayTeamImage'", ImageView.class);
        target.homeTeamImage = Utils.findOptionalViewAsType(source, R.id.homeTeamImage, "field 'homeTeamImage'", ImageView.class);
        // The field and the id differ here, with competitionTitle bound to mainTitle and, below,
        // kickOffTime to beginnTime.
        target.competitionTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'competitionTitle'", TextView.class);
        target.secondTitle = Utils.findRequiredViewAsType(source, R.id.secondTitle, "field 'secondTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.primaryPlay, "field 'primaryPlay' and method 'onPlayLiveStreamClicked'");
        target.primaryPlay = view;
        primaryPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPlayLiveStreamClicked();
            }
        });
        // Unlike primaryPlay, secondaryPlay gets no click listener.
        target.secondaryPlay = Utils.findRequiredView(source, R.id.secondaryPlay, "field 'secondaryPlay'");
        target.secondaryPlayTitle = Utils.findRequiredViewAsType(source, R.id.secondaryPlayTitle, "field 'secondaryPlayTitle'", TextView.class);
        target.liveMinuteText = Utils.findRequiredViewAsType(source, R.id.liveMinuteText, "field 'liveMinuteText'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.kickOffTime = Utils.findRequiredViewAsType(source, R.id.beginnTime, "field 'kickOffTime'", TextView.class);
        target.kickOffTimeLabel = Utils.findRequiredView(source, R.id.beginnTimeLabel, "field 'kickOffTimeLabel'");
        target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
        target.layoutBackgroundImage = Utils.findRequiredViewAsType(source, R.id.layoutBackgroundImage, "field 'layoutBackgroundImage'", ImageView.class);
        target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channelLogo, "field 'channelLogo'", ImageView.class);
        target.circleDisplay = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleDisplay'", CircleDisplay.class);
        target.moreArrow = Utils.findRequiredViewAsType(source, R.id.moreArrow, "field 'moreArrow'", ImageView.class);
        target.primaryPlayTextView = Utils.findRequiredViewAsType(source, R.id.primaryPlayTextView, "field 'primaryPlayTextView'", TextView.class);
        target.primaryPlayImageView = Utils.findRequiredViewAsType(source, R.id.primaryPlayImageView, "field 'primaryPlayImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        EpgItemHolder target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.epgContainer = null;
        target.backgroundImage = null;
        target.livelayout = null;
        target.awayTeamName = null;
        target.homeTeamName = null;
        target.awayTeamImage = null;
        target.homeTeamImage = null;
        target.competitionTitle = null;
        target.secondTitle = null;
        target.primaryPlay = null;
        target.secondaryPlay = null;
        target.secondaryPlayTitle = null;
        target.liveMinuteText = null;
        target.location = null;
        target.desc = null;
        target.kickOffTime = null;
        target.kickOffTimeLabel = null;
        target.leagueLogo = null;
        target.layoutBackgroundImage = null;
        target.channelLogo = null;
        target.circleDisplay = null;
        target.moreArrow = null;
        target.primaryPlayTextView = null;
        target.primaryPlayImageView = null;

        // Listeners are removed through the copies kept in this object, since the holder's fields
        // were nulled above; this drops the listeners' references to the holder.
        epgContainerView.setOnClickListener(null);
        epgContainerView = null;
        backgroundImageView.setOnClickListener(null);
        backgroundImageView = null;
        primaryPlayView.setOnClickListener(null);
        primaryPlayView = null;
    }
}
