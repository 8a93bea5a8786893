/*
 * Connects StoryDetailFragment's ten view fields to views inside the inflated fragment layout and
 * clears them again on unbind. Every lookup is required, so a missing id, or a view of the wrong
 * type for the typed lookups, fails at bind time instead of leaving a null field.
 */
package at.orf.sport.fussball.stories.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoryDetailFragment_ViewBinding implements Unbinder {
  private StoryDetailFragment target;

  public StoryDetailFragment_ViewBinding(StoryDetailFragment target, View source) {
    this.target = target;

    // The header root is fetched untyped because the field is a plain View.
    target.headerLayoutRootView = Utils.findRequiredView(source, R.id.root, "field 'headerLayoutRootView'");
    target.teaserImageView = Utils.findRequiredViewAsType(source, R.id.bgimg, "field 'teaserImageView'", ImageView.class);
    target.titleWithImage = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleWithImage'", TextView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.tag, "field 'keyword'", TextView.class);
    target.moreToThisTopic = Utils.findRequiredViewAsType(source, R.id.moreToThisTopic, "field 'moreToThisTopic'", TextView.class);
    target.titleWithoutImage = Utils.findRequiredViewAsType(source, R.id.title_without_image, "field 'titleWithoutImage'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.content, "field 'webView'", WebView.class);
    target.leftSubstoriesPanel = Utils.findRequiredViewAsType(source, R.id.left_substories_panel, "field 'leftSubstoriesPanel'", ViewGroup.class);
    target.rightSubstoriesPanel = Utils.findRequiredViewAsType(source, R.id.right_substories_panel, "field 'rightSubstoriesPanel'", ViewGroup.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StoryDetailFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the check above catches any later unbind call. All
    // ten fields are then nulled so the fragment no longer holds these views.
    this.target = null;

    target.headerLayoutRootView = null;
    target.teaserImageView = null;
    target.titleWithImage = null;
    target.keyword = null;
    target.moreToThisTopic = null;
    target.titleWithoutImage = null;
    target.webView = null;
    target.leftSubstoriesPanel = null;
    target.rightSubstoriesPanel = null;
    target.banner = null;
  }
}
