/*
 * Connects a MatchHeaderHolder to its inflated views. The constructor finds each view by id, casts
 * it into the matching holder field and attaches click listeners that call the holder's @OnClick
 * methods, and unbind reverses all of this. ButterKnife.bind in the holder's constructor creates
 * this class, which it finds by the _ViewBinding name. A missing required view makes construction
 * fail with an exception that quotes the description string, while a missing optional view leaves
 * its field null.
 */
package at.orf.sport.fussball.matchdetail2.view;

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
   * Cleared by unbind, so a non-null value means the bindings are still in place.
   */
  private MatchHeaderHolder target;

  private View rootLayoutClickView;

  private View awayTeamNameClickView;

  private View homeTeamNameClickView;

  private View awayTeamImageClickView;

  private View homeTeamImageClickView;

  private View primaryPlayClickView;

  public MatchHeaderHolder_ViewBinding(final MatchHeaderHolder target, View source) {
    this.target = target;

    View view;
    // A missing-view error reports this description string, so it names both the field and the
    // method bound to this id.
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout' and method 'onMatchClicked'");
    target.rootLayout = Utils.castView(view, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    rootLayoutClickView = view;
    // The debouncing listener ignores further taps until the main thread has run its re-enable
    // step, so a quick double tap on the row calls onMatchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchClicked();
      }
    });
    target.circleDisplay = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleDisplay'", CircleDisplay.class);
    view = Utils.findRequiredView(source, R.id.awayTeamName, "field 'awayTeamName' and method 'onAwayTeamClicked'");
    target.awayTeamName = Utils.castView(view, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    awayTeamNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAwayTeamClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeTeamName, "field 'homeTeamName' and method 'onHomeTeamClicked'");
    target.homeTeamName = Utils.castView(view, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    homeTeamNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeTeamClicked();
      }
    });
    // The crests are required views even though the description names only the method.
    view = Utils.findRequiredView(source, R.id.awayTeamImage, "method 'onAwayTeamImageClicked'");
    target.awayTeamImage = Utils.castView(view, R.id.awayTeamImage, "field 'awayTeamImage'", ImageView.class);
    awayTeamImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAwayTeamImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeTeamImage, "method 'onHomeTeamImageClicked'");
    target.homeTeamImage = Utils.castView(view, R.id.homeTeamImage, "field 'homeTeamImage'", ImageView.class);
    homeTeamImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeTeamImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.primaryPlay, "field 'primaryPlay' and method 'onPlayLiveStreamClicked'");
    // primaryPlay is declared as a plain View, so no cast is needed.
    target.primaryPlay = view;
    primaryPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayLiveStreamClicked();
      }
    });
    target.secondaryPlay = Utils.findRequiredView(source, R.id.secondaryPlay, "field 'secondaryPlay'");
    target.secondaryPlayTitle = Utils.findRequiredViewAsType(source, R.id.secondaryPlayTitle, "field 'secondaryPlayTitle'", TextView.class);
    // These five lookups return null instead of failing when the layout lacks the id. The holder's
    // null checks on liveMinuteText rely on this.
    target.backgroundImage = Utils.findOptionalViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    target.liveMinuteText = Utils.findOptionalViewAsType(source, R.id.liveMinuteText, "field 'liveMinuteText'", TextView.class);
    target.previousMatchLayout = Utils.findOptionalViewAsType(source, R.id.previousMatchLayout, "field 'previousMatchLayout'", ViewGroup.class);
    target.previousMatchResult = Utils.findOptionalViewAsType(source, R.id.previousMatchResult, "field 'previousMatchResult'", TextView.class);
    target.previousMatchTitle = Utils.findOptionalViewAsType(source, R.id.previousMatchTitle, "field 'previousMatchTitle'", TextView.class);
    // A plain findViewById, so the spacer is optional as well and gets no type check.
    target.previousMatchSpace = source.findViewById(R.id.space);
    target.primaryPlayTextView = Utils.findRequiredViewAsType(source, R.id.primaryPlayTextView, "field 'primaryPlayTextView'", TextView.class);
    target.primaryPlayImageView = Utils.findRequiredViewAsType(source, R.id.primaryPlayImageView, "field 'primaryPlayImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.circleDisplay = null;
    target.awayTeamName = null;
    target.homeTeamName = null;
    target.awayTeamImage = null;
    target.homeTeamImage = null;
    target.primaryPlay = null;
    target.secondaryPlay = null;
    target.secondaryPlayTitle = null;
    target.backgroundImage = null;
    target.liveMinuteText = null;
    target.previousMatchLayout = null;
    target.previousMatchResult = null;
    target.previousMatchTitle = null;
    target.previousMatchSpace = null;
    target.primaryPlayTextView = null;
    target.primaryPlayImageView = null;

    rootLayoutClickView.setOnClickListener(null);
    rootLayoutClickView = null;
    awayTeamNameClickView.setOnClickListener(null);
    awayTeamNameClickView = null;
    homeTeamNameClickView.setOnClickListener(null);
    homeTeamNameClickView = null;
    awayTeamImageClickView.setOnClickListener(null);
    awayTeamImageClickView = null;
    homeTeamImageClickView.setOnClickListener(null);
    homeTeamImageClickView = null;
    primaryPlayClickView.setOnClickListener(null);
    primaryPlayClickView = null;
  }
}
