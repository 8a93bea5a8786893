/*
 * Binds the fragment_best_list_detail layout: a LinearLayout root with an error FrameLayout, a
 * RecyclerView, a CustomSwipeToRefresh, a FrameLayout swipeRoot and an included no-data view. bind
 * checks five ids in the order error_container, noData, recyclerView, swipeRefreshLayout,
 * swipeRoot. The noData child is not kept as a View but is passed to NoDataBinding.bind, so this
 * binding nests a second binding for that sub-layout.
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

public final class FragmentBestListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  /**
   * This is a nested binding built from the child with id noData; its own fields give access to
   * the views inside that sub-layout.
   */
  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final FrameLayout swipeRoot;

  private FragmentBestListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull NoDataBinding noData,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull FrameLayout swipeRoot) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRoot = swipeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_best_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestListDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.noData;
      // The child is found as a plain View because only NoDataBinding.bind needs its concrete
      // type.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so an exception from it ends bind before
      // recyclerView is checked.
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The result is assigned to CustomSwipeToRefresh, so the view with this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      CustomSwipeToRefresh swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRoot;
      FrameLayout swipeRoot = ViewBindings.findChildViewById(rootView, id);
      if (swipeRoot == null) {
        break missingId;
      }

      // errorContainer and swipeRoot are both FrameLayouts. The argument order must match the
      // constructor, because their types alone would not catch a swap.
      return new FragmentBestListDetailBinding((LinearLayout) rootView, errorContainer,
          binding_noData, recyclerView, swipeRefreshLayout, swipeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
