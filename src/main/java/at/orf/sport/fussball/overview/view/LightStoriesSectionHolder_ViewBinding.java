/*
 * Looks up the section title and the story container of a LightStoriesSectionHolder and stores
 * them in its fields. unbind() clears both; a second call throws.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the section title and the story container of LightStoriesSectionHolder.
 */
public class LightStoriesSectionHolder_ViewBinding implements Unbinder {
  private LightStoriesSectionHolder target;

  public LightStoriesSectionHolder_ViewBinding(LightStoriesSectionHolder target, View source) {
    this.target = target;

    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    // Bound as ViewGroup, so the view under this id must be a container that the holder can add
    // story lines to.
    target.stories = Utils.findRequiredViewAsType(source, R.id.stories, "field 'stories'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LightStoriesSectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.stories = null;
  }
}
