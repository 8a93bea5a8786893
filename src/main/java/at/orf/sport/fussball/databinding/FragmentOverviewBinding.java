/*
 * Binds an overview screen layout: a RecyclerView inside a custom swipe-to-refresh view, an error
 * container and an included toolbar layout. Callers use inflate or bind. bind checks four IDs in
 * order, reports the first missing one by resource name in a NullPointerException, and wraps the
 * toolbar include in its own binding before calling the private constructor.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomSwipeToRefresh mSwipeRefreshLayout;

  /**
   * Binding of the included toolbar layout; its views are reached through that binding's fields
   * rather than being found here.
   */
  @NonNull
  public final ToolbarWithDisplayBinding toolbar;

  private FragmentOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomSwipeToRefresh mSwipeRefreshLayout,
      @NonNull ToolbarWithDisplayBinding toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent's layout params apply, then added to the
    // parent only when attachToParent is true; a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order error_container, mRecyclerView, mSwipeRefreshLayout, toolbar; the
    // first null result breaks out with its ID kept in id for the message.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind can throw for IDs missing inside the included layout, even after
      // the toolbar view itself was found.
      ToolbarWithDisplayBinding binding_toolbar = ToolbarWithDisplayBinding.bind(toolbar);

      // The root is cast rather than looked up; a non-LinearLayout root fails here with a
      // ClassCastException.
      return new FragmentOverviewBinding((LinearLayout) rootView, errorContainer, mRecyclerView,
          mSwipeRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
