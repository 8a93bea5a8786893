/*
 * Binds the fragment_board_overview layout. An error container, a recycler view, a
 * CustomSwipeToRefresh and a view stub are required, while a title text view may be absent.
 * inflate builds the view tree, optionally attaches it and passes the root to bind. bind returns a
 * binding, or throws a NullPointerException naming the first missing required ID.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

public final class FragmentBoardOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomSwipeToRefresh mSwipeRefreshLayout;

  @NonNull
  public final ViewStub offlinePanelStub;

  /**
   * Null when the inflated layout has no view with the title ID, so callers must check it before
   * use.
   */
  @Nullable
  public final TextView title;

  private FragmentBoardOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomSwipeToRefresh mSwipeRefreshLayout, @NonNull ViewStub offlinePanelStub,
      @Nullable TextView title) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.offlinePanelStub = offlinePanelStub;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. The manual addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_board_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one sets id first. A null result breaks out with id
    // naming that view, so error_container is reported before mRecyclerView when both are absent.
    missingId: {
      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      CustomSwipeToRefresh mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.offline_panel_stub;
      ViewStub offlinePanelStub = ViewBindings.findChildViewById(rootView, id);
      if (offlinePanelStub == null) {
        break missingId;
      }

      // The title view is optional in this layout
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);

      // title is looked up without updating id, so a missing title never triggers the break and
      // never appears in the error message.
      return new FragmentBoardOverviewBinding((LinearLayout) rootView, errorContainer, mRecyclerView,
          mSwipeRefreshLayout, offlinePanelStub, title);
    }
    // getResourceName turns the failing ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
