/*
 * Binds the team detail layout to typed fields. The root is a LinearLayout that holds a
 * CoordinatorLayout with an app bar, a collapsing toolbar, tabs, a ViewPager, a
 * SwipeRefreshLayout, an error container and an included header layout. inflate creates the layout
 * and hands it to bind. bind looks up all nine children in order, wraps the header in its own
 * binding class, and throws with the resource name of the first child that is absent. The root is
 * reached only through getRoot().
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and is set once, through the private constructor called from bind.
 */
public final class FragmentTeamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Holds the binding of an included header layout rather than a view; the header's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final ItemTeamHeaderBinding playerHeaderLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTeamDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout errorContainer,
      @NonNull CoordinatorLayout mainContent, @NonNull ItemTeamHeaderBinding playerHeaderLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.errorContainer = errorContainer;
    this.mainContent = mainContent;
    this.playerHeaderLayout = playerHeaderLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting layout params and never attaches the view
    // itself. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamDetailBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the child that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the throw; the return inside it is
    // reached only when all nine children exist.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView and returns null for an absent id. A view of
      // another class fails with ClassCastException at this assignment rather than returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Underscored resource ids map to camelCase fields, so collapsing_toolbar becomes
      // collapsingToolbar, and the same holds for error_container and main_content.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.playerHeaderLayout;
      View playerHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderLayout == null) {
        break missingId;
      }
      // Built only after the header view is known to exist, so the nested bind never gets null.
      ItemTeamHeaderBinding binding_playerHeaderLayout = ItemTeamHeaderBinding.bind(playerHeaderLayout);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the layout's root is not a LinearLayout, this
      // line throws ClassCastException.
      return new FragmentTeamDetailBinding((LinearLayout) rootView, appbar, collapsingToolbar,
          errorContainer, mainContent, binding_playerHeaderLayout, swipeRefreshLayout, tabs,
          toolbar, viewpager);
    }
    // Example: if everything up to swipeRefreshLayout is found but tabs is absent, id is R.id.tabs
    // and the message ends with "<package>:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
