/*
 * Gives typed access to the fragment_best_list layout: a CoordinatorLayout root holding an
 * AppBarLayout, a TabLayout, a ViewPager and a ViewStub for an offline panel. inflate builds the
 * tree and hands its root to bind, which resolves app_bar_layout, mViewpager, offline_panel_stub
 * and tabs in that order. rootLayout is not searched for; it is the root itself under a second
 * name.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBestListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager mViewpager;

  /**
   * This field holds the stub, not the panel. ViewStub.inflate replaces the stub in the tree, but
   * this field keeps pointing at the stub object.
   */
  @NonNull
  public final ViewStub offlinePanelStub;

  /**
   * This is the same CoordinatorLayout as rootView, reached under another name.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout tabs;

  private FragmentBestListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewPager mViewpager,
      @NonNull ViewStub offlinePanelStub, @NonNull CoordinatorLayout rootLayout,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mViewpager = mViewpager;
    this.offlinePanelStub = offlinePanelStub;
    this.rootLayout = rootLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_best_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name app_bar_layout differs from the field name appBarLayout, and a missing view is
      // reported by its id name.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mViewpager;
      ViewPager mViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mViewpager == null) {
        break missingId;
      }

      id = R.id.offline_panel_stub;
      ViewStub offlinePanelStub = ViewBindings.findChildViewById(rootView, id);
      if (offlinePanelStub == null) {
        break missingId;
      }

      // The cast runs after offline_panel_stub is found and before tabs is looked up. A root of
      // another type therefore throws ClassCastException only once the first three children exist.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentBestListBinding((CoordinatorLayout) rootView, appBarLayout, mViewpager,
          offlinePanelStub, rootLayout, tabs);
    }
    // For example, a layout lacking only tabs reaches this point with id equal to R.id.tabs, and
    // tabs is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
