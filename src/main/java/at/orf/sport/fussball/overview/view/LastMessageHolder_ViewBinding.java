/*
 * Assigns the title and text views from the source by id and sends card clicks through a
 * debouncing listener to the holder's onClick. unbind clears both fields, removes the listener
 * from the card and refuses a second call with IllegalStateException.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LastMessageHolder_ViewBinding implements Unbinder {
  private LastMessageHolder target;

  private View cardView;

  public LastMessageHolder_ViewBinding(final LastMessageHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick'");
    // Stored so unbind can detach the listener from the card.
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
    LastMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
