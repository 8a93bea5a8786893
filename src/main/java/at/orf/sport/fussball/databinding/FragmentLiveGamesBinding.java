/*
 * Builds a typed holder for the fragment_live_games layout. inflate creates the tree and passes
 * its LinearLayout root to bind. bind finds five views by id, among them the app's
 * CustomSwipeToRefresh and a ViewStub, and hands them to the private constructor. The first id
 * that cannot be found ends bind with a NullPointerException naming it, so every field of a
 * returned holder is set.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

public final class FragmentLiveGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as the app's CustomSwipeToRefresh. A view with this id of another class makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final CustomSwipeToRefresh mSwipeRefreshLayout;

  @NonNull
  public final LinearLayout matchGroups;

  /**
   * Holds the ViewStub object itself, found under the id offline_panel_stub, not any view it may
   * later inflate.
   */
  @NonNull
  public final ViewStub offlinePanelStub;

  @NonNull
  public final LinearLayout topMatchGroup;

  private FragmentLiveGamesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull CustomSwipeToRefresh mSwipeRefreshLayout, @NonNull LinearLayout matchGroups,
      @NonNull ViewStub offlinePanelStub, @NonNull LinearLayout topMatchGroup) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.matchGroups = matchGroups;
    this.offlinePanelStub = offlinePanelStub;
    this.topMatchGroup = topMatchGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false so the parent only supplies layout
   * parameters, and the root is added by hand. bind thus receives the layout root. attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentLiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides the message. With both matchGroups and topMatchGroup absent, only
   * matchGroups is reported.
   */
  @NonNull
  public static FragmentLiveGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      CustomSwipeToRefresh mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.matchGroups;
      LinearLayout matchGroups = ViewBindings.findChildViewById(rootView, id);
      if (matchGroups == null) {
        break missingId;
      }

      id = R.id.offline_panel_stub;
      ViewStub offlinePanelStub = ViewBindings.findChildViewById(rootView, id);
      if (offlinePanelStub == null) {
        break missingId;
      }

      id = R.id.topMatchGroup;
      LinearLayout topMatchGroup = ViewBindings.findChildViewById(rootView, id);
      if (topMatchGroup == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups have succeeded.
      return new FragmentLiveGamesBinding((LinearLayout) rootView, contentLayout,
          mSwipeRefreshLayout, matchGroups, offlinePanelStub, topMatchGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
