/*
 * Assigns StoryPagerFragment's toolbar and pager fields from views found in a given view tree, and
 * clears them again on unbind.
 */
package at.orf.sport.fussball.stories.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoryPagerFragment_ViewBinding implements Unbinder {
  private StoryPagerFragment target;

  public StoryPagerFragment_ViewBinding(StoryPagerFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, so the layout must contain
    // both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoryPagerFragment target = this.target;
    // Unbinding works once; target is nulled afterwards, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
  }
}
