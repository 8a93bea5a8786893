/*
 * Stores the tag, title and image views of a MediumStoryHolder in its fields and sends taps on the
 * card view to its onClick. unbind() releases the fields and the card listener. It may be called
 * only once: the second call finds target null and throws.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires MediumStoryHolder fields and the card click; unbind() releases them.
 */
public class MediumStoryHolder_ViewBinding implements Unbinder {
  private MediumStoryHolder target;

  /**
   * The card is not a field of the holder, so this reference is the only way unbind() can reach it
   * to remove the listener.
   */
  private View cardView;

  public MediumStoryHolder_ViewBinding(final MediumStoryHolder target, View source) {
    this.target = target;

    View view;
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick'");
    cardView = view;
    // Debounced, so a double tap opens the story only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MediumStoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.desc = null;
    target.image = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
