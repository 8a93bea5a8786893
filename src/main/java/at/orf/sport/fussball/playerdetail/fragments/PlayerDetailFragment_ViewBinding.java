/*
 * Looks up eight views of PlayerDetailFragment by id in the given root view and stores them in the
 * fragment's fields, so the fragment can use them once this constructor has run. unbind() sets
 * every one of those fields back to null and clears the target; a second unbind() throws
 * IllegalStateException. No click listeners are attached here.
 */
package at.orf.sport.fussball.playerdetail.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of PlayerDetailFragment to its fields and clears them again on unbind.
 */
public class PlayerDetailFragment_ViewBinding implements Unbinder {
  private PlayerDetailFragment target;

  public PlayerDetailFragment_ViewBinding(PlayerDetailFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
    // Field names and ids differ here: tabLayout is bound to R.id.tabs, viewPager to
    // R.id.viewpager and appBarLayout to R.id.appbar. Renaming either side must keep each pair in
    // step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // Bound as a plain View, so any view type under this id fits.
    target.playerHeaderLayout = Utils.findRequiredView(source, R.id.playerHeaderLayout, "field 'playerHeaderLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.leagueLogo = null;
    target.tabLayout = null;
    target.playerHeaderLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.swipeToRefreshLayout = null;
  }
}
