/*
 * Connects StoryDetailActivity's toolbar and pager fields to views from its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Both views are
 * required, so a missing id or a wrong type fails at bind time.
 */
package at.orf.sport.fussball.stories.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoryDetailActivity_ViewBinding implements Unbinder {
  private StoryDetailActivity target;

  public StoryDetailActivity_ViewBinding(StoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoryDetailActivity_ViewBinding(StoryDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoryDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
  }
}
