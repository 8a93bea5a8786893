/*
 * Finds each view of the inflated layout by its id and stores it in the matching fragment field,
 * then clears those fields again on unbind. ButterKnife's findRequired helpers throw when an id is
 * missing or the view has a different type, so a layout change that drops or changes any of these
 * nine views fails at bind time rather than later when the view is used. The description strings
 * passed in name the field in that error message.
 */
package at.orf.sport.fussball.board.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoardDetailFragment_ViewBinding implements Unbinder {
  private BoardDetailFragment target;

  /**
   * The lookup searches the whole inflated layout and runs when the fragment binds in
   * onCreateView, before any header rows have been added.
   */
  public BoardDetailFragment_ViewBinding(BoardDetailFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", CustomSwipeToRefresh.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ViewGroup.class);
    target.topMatchGroupLayout = Utils.findRequiredViewAsType(source, R.id.topMatchGroup, "field 'topMatchGroupLayout'", ViewGroup.class);
    target.matchGroupsLayout = Utils.findRequiredViewAsType(source, R.id.matchGroups, "field 'matchGroupsLayout'", ViewGroup.class);
    target.standingsContainer = Utils.findRequiredViewAsType(source, R.id.standings, "field 'standingsContainer'", ViewGroup.class);
    target.standingsDropShadow = Utils.findRequiredView(source, R.id.standingsDropShadow, "field 'standingsDropShadow'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.leagueLogoImageView = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoardDetailFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null again until the next bind.
    target.mSwipeRefreshLayout = null;
    target.contentLayout = null;
    target.topMatchGroupLayout = null;
    target.matchGroupsLayout = null;
    target.standingsContainer = null;
    target.standingsDropShadow = null;
    target.toolbar = null;
    target.titleTextView = null;
    target.leagueLogoImageView = null;
  }
}
