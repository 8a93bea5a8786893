/*
 * Connects a MatchHeaderHolder to the views of a match header layout. The constructor finds each
 * view by id in the source view and stores it in the holder's fields. Lookups marked required
 * throw if the layout lacks the view. Lookups marked optional leave the field null, so one holder
 * class can serve layouts that show only some parts. It also attaches debounced click handlers to
 * the root layout and the play button, which forward to the holder's onMatchClicked and
 * onPlayLivestreamClicked. unbind reverses all of this, and the binding can be unbound only once.
 */
package at.orf.sport.fussball.matchdetail.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MatchHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private MatchHeaderHolder target;

  /**
   * Kept apart from the holder's fields so unbind can still reach the view and remove its click
   * listener after the holder's references are cleared.
   */
  private View rootLayoutView;

  private View playView;

  public MatchHeaderHolder_ViewBinding(final MatchHeaderHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method so the error raised for a missing
    // view says why it is needed.
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout' and method 'onMatchClicked'");
    target.rootLayout = Utils.castView(view, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    rootLayoutView = view;
    // The debounced listener keeps rapid repeated taps from calling onMatchClicked several times
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMatchClicked();
      }
    });
    target.circleDisplay = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleDisplay'", CircleDisplay.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    // Optional lookup: returns null when the layout has no such view, so the holder must
    // null-check these fields before use.
    target.awayTeamImage = Utils.findOptionalViewAsType(source, R.id.awayTeamImage, "field 'awayTeamImage'", ImageView.class);
    target.homeTeamImage = Utils.findOptionalViewAsType(source, R.id.homeTeamImage, "field 'homeTeamImage'", ImageView.class);
    // Plain findViewById with no type check; the field is a bare View and is null when the layout
    // lacks it.
    target.isLiveNowIndicator = source.findViewById(R.id.live_now);
    // Required only because onPlayLivestreamClicked is attached to it; the holder keeps it as an
    // untyped View.
    view = Utils.findRequiredView(source, R.id.play, "method 'onPlayLivestreamClicked'");
    target.play = view;
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayLivestreamClicked();
      }
    });
    target.bgimg = Utils.findOptionalViewAsType(source, R.id.bgimg, "field 'bgimg'", ImageView.class);
    target.goalsHome = Utils.findOptionalViewAsType(source, R.id.goalsHome, "field 'goalsHome'", ViewGroup.class);
    target.goalsAway = Utils.findOptionalViewAsType(source, R.id.goalsAway, "field 'goalsAway'", ViewGroup.class);
    target.homePlayersCards = Utils.findOptionalViewAsType(source, R.id.homePlayersCards, "field 'homePlayersCards'", ViewGroup.class);
    target.awayPlayersCards = Utils.findOptionalViewAsType(source, R.id.awayPlayersCards, "field 'awayPlayersCards'", ViewGroup.class);
    target.liveMinuteText = Utils.findOptionalViewAsType(source, R.id.liveMinuteText, "field 'liveMinuteText'", TextView.class);
    target.location = Utils.findOptionalViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.referee = Utils.findOptionalViewAsType(source, R.id.referee, "field 'referee'", TextView.class);
    target.lineUpHome = Utils.findOptionalViewAsType(source, R.id.homeLineUp, "field 'lineUpHome'", TextView.class);
    target.lineUpAway = Utils.findOptionalViewAsType(source, R.id.awayLineUp, "field 'lineUpAway'", TextView.class);
    target.homeSubstitutions = Utils.findOptionalViewAsType(source, R.id.homeSubstitutions, "field 'homeSubstitutions'", ViewGroup.class);
    target.awaySubstitutions = Utils.findOptionalViewAsType(source, R.id.awaySubstitutions, "field 'awaySubstitutions'", ViewGroup.class);
    target.previous_match_layout = Utils.findOptionalViewAsType(source, R.id.previous_match_layout, "field 'previous_match_layout'", ViewGroup.class);
    target.previousMatchResult = Utils.findOptionalViewAsType(source, R.id.previousMatchResult, "field 'previousMatchResult'", TextView.class);
    target.previousMatchTitle = Utils.findOptionalViewAsType(source, R.id.previousMatchTitle, "field 'previousMatchTitle'", TextView.class);
    target.previousMatchSpace = source.findViewById(R.id.space);
    target.substitutionHeaderTextView = Utils.findOptionalViewAsType(source, R.id.substitutionHeaderTextView, "field 'substitutionHeaderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchHeaderHolder target = this.target;
    // Unbinding twice is a usage error, so it fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored holder before releasing the views, so any later unbind hits the check
    // above.
    this.target = null;

    target.rootLayout = null;
    target.circleDisplay = null;
    target.awayTeamName = null;
    target.homeTeamName = null;
    target.awayTeamImage = null;
    target.homeTeamImage = null;
    target.isLiveNowIndicator = null;
    target.play = null;
    target.bgimg = null;
    target.goalsHome = null;
    target.goalsAway = null;
    target.homePlayersCards = null;
    target.awayPlayersCards = null;
    target.liveMinuteText = null;
    target.location = null;
    target.referee = null;
    target.lineUpHome = null;
    target.lineUpAway = null;
    target.homeSubstitutions = null;
    target.awaySubstitutions = null;
    target.previous_match_layout = null;
    target.previousMatchResult = null;
    target.previousMatchTitle = null;
    target.previousMatchSpace = null;
    target.substitutionHeaderTextView = null;

    // Removing the listeners drops the anonymous classes' references to the holder, so the views
    // no longer keep it reachable.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
