/*
 * Binds the fragment_board_special layout, whose LinearLayout root holds an error container, a
 * recycler view, a CustomSwipeToRefresh and a view stub, all required. The inflate overloads
 * create the tree from the layout resource and delegate to bind. bind resolves every child by ID.
 * It either returns a binding holding all four views or throws a NullPointerException for the
 * first one it cannot find.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

public final class FragmentBoardSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomSwipeToRefresh mSwipeRefreshLayout;

  /**
   * Once a ViewStub is inflated it removes itself from its parent, so after that this field refers
   * to a detached view.
   */
  @NonNull
  public final ViewStub offlinePanelStub;

  private FragmentBoardSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomSwipeToRefresh mSwipeRefreshLayout, @NonNull ViewStub offlinePanelStub) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.offlinePanelStub = offlinePanelStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Use the three-argument
    // overload when the result will be placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_board_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the break leaves the failing ID in place. If
    // mSwipeRefreshLayout is missing, the checks for offline_panel_stub are never reached.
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

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentBoardSpecialBinding((LinearLayout) rootView, errorContainer, mRecyclerView,
          mSwipeRefreshLayout, offlinePanelStub);
    }
    // Reached only through a break; the resource name of the failing ID becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
