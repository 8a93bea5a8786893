/*
 * Binds BestListFragment's toolbar, title, tab layout, view pager and league logo by id with a
 * checked type, and names the field when a required view is missing. unbind nulls the target
 * first, so a second call throws IllegalStateException, and then clears all five fields so the
 * fragment no longer holds on to its views.
 */
package at.orf.sport.fussball.bestlistdetail.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class BestListFragment_ViewBinding implements Unbinder {
  private BestListFragment target;

  public BestListFragment_ViewBinding(BestListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once on a missing or wrongly typed view, so a layout that drops one of
    // these ids breaks at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewPager'", ViewPager.class);
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.leagueLogo = null;
  }
}
