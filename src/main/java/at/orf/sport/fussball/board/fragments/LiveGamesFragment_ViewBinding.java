/*
 * Binds seven views of a LiveGamesFragment's layout to its fields and releases them again. The
 * constructor looks each id up under the source view and casts it to the field's type. unbind
 * nulls the same fields and the stored target, so each binding can be cleared only once.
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

public class LiveGamesFragment_ViewBinding implements Unbinder {
  private LiveGamesFragment target;

  public LiveGamesFragment_ViewBinding(LiveGamesFragment target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if the id is absent under source or
    // the view has another type, naming the quoted field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", CustomSwipeToRefresh.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ViewGroup.class);
    target.topMatchGroupLayout = Utils.findRequiredViewAsType(source, R.id.topMatchGroup, "field 'topMatchGroupLayout'", ViewGroup.class);
    target.matchGroupsLayout = Utils.findRequiredViewAsType(source, R.id.matchGroups, "field 'matchGroupsLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.leagueLogoImageView = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveGamesFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment holds no references to these views, and code reading the fields
    // gets null.
    target.mSwipeRefreshLayout = null;
    target.contentLayout = null;
    target.topMatchGroupLayout = null;
    target.matchGroupsLayout = null;
    target.toolbar = null;
    target.titleTextView = null;
    target.leagueLogoImageView = null;
  }
}
