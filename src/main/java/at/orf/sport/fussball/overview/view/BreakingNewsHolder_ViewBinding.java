/*
 * Looks up the holder's text view and the card view by id and routes card clicks through a
 * debouncing listener to the holder's onClick. unbind nulls the text field and removes the
 * listener, and a second unbind throws.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BreakingNewsHolder_ViewBinding implements Unbinder {
  private BreakingNewsHolder target;

  private View cardView;

  public BreakingNewsHolder_ViewBinding(final BreakingNewsHolder target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The label names the bound method and appears in the error if the card view is missing.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BreakingNewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    // Removing the listener stops the card view from holding the anonymous listener and, through
    // it, the holder.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
