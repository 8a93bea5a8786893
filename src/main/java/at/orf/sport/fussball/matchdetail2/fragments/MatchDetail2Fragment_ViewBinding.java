/*
 * Connects MatchDetail2Fragment's nine @BindView fields to views in its inflated layout and clears
 * them again on unbind. The constructor performs every lookup at once, so the fragment's setup
 * code may assume all the fields are set. unbind nulls each field and can run only once per
 * binding.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.view.View;
import android.widget.FrameLayout;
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

public class MatchDetail2Fragment_ViewBinding implements Unbinder {
  private MatchDetail2Fragment target;

  public MatchDetail2Fragment_ViewBinding(MatchDetail2Fragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing from source;
    // the AsType form also fails when the view has a different class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    // The strip field is declared as a plain View, so only its presence is checked.
    target.tvThekStripLayout = Utils.findRequiredView(source, R.id.tvThekStripLayout, "field 'tvThekStripLayout'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchDetail2Fragment target = this.target;
    // Clearing target before nulling the fields makes any second unbind fail instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that uses them past unbind
    // throws NullPointerException.
    target.viewPager = null;
    target.tabLayout = null;
    target.header = null;
    target.tvThekStripLayout = null;
    target.appBarLayout = null;
    target.swipeToRefreshLayout = null;
    target.toolbar = null;
    target.title = null;
    target.leagueLogo = null;
  }
}
