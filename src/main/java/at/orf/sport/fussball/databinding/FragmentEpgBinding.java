/*
 * Binds the fragment_epg layout: an error container, a recycler view, a CustomSwipeToRefresh and a
 * toolbar, all required. The toolbar is an included sub-layout. bind first finds its root view by
 * ID and then hands it to ToolbarWithDisplayBinding.bind, so its children are reached through a
 * nested binding instead of as direct fields. inflate delegates to bind after optionally attaching
 * the root.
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

public final class FragmentEpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  /**
   * Nested binding built from the view with the toolbar ID. The toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarWithDisplayBinding toolbar;

  private FragmentEpgBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout errorContainer,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull ToolbarWithDisplayBinding toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefresh swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View because only the nested binding needs the concrete type. The null
      // check runs before the nested bind, so a missing include is reported under the toolbar ID.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after every direct lookup has succeeded, so this class's own checks finish
      // before the nested binding looks at the toolbar's children.
      ToolbarWithDisplayBinding binding_toolbar = ToolbarWithDisplayBinding.bind(toolbar);

      return new FragmentEpgBinding((LinearLayout) rootView, errorContainer, recyclerView,
          swipeRefreshLayout, binding_toolbar);
    }
    // Reached only through a break. id still holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
