/*
 * Looks up the team detail screen's views in an inflated layout by id and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor fills all eight
 * fields at once. Each lookup fails when its id is missing or the view has another type, and the
 * quoted field name is used to describe that failure. One binding can be unbound only once,
 * because unbind clears its own target reference before it touches any field.
 */
package at.orf.sport.fussball.teamdetail.fragments;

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

public class TeamDetailFragment_ViewBinding implements Unbinder {
  private TeamDetailFragment target;

  public TeamDetailFragment_ViewBinding(TeamDetailFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
    // playerHeaderLayout is kept as a plain View, so no type check is made for it, unlike the
    // other lookups.
    target.playerHeaderLayout = Utils.findRequiredView(source, R.id.playerHeaderLayout, "field 'playerHeaderLayout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching a fragment it no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.swipeToRefreshLayout = null;
    target.playerHeaderLayout = null;
    target.toolbar = null;
    target.title = null;
    target.leagueLogo = null;
  }
}
