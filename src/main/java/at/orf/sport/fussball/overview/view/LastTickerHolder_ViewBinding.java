/*
 * Connects a LastTickerHolder to the views of its row. The constructor looks up four views by id,
 * stores them in the holder's fields, and attaches a card click that calls the holder's onClick.
 * unbind() comes after the constructor and only once; it clears those fields and the card listener
 * so the holder keeps no views.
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
 * Wires LastTickerHolder fields and the card click; unbind() releases them.
 */
public class LastTickerHolder_ViewBinding implements Unbinder {
  private LastTickerHolder target;

  /**
   * Kept only so unbind() can remove the card's click listener, since the holder has no field for
   * the card.
   */
  private View cardView;

  public LastTickerHolder_ViewBinding(final LastTickerHolder target, View source) {
    this.target = target;

    View view;
    target.cardViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'cardViewTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.tickerHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tickerHeaderTitle, "field 'tickerHeaderTitle'", TextView.class);
    target.tickerText = Utils.findRequiredViewAsType(source, R.id.text, "field 'tickerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick'");
    cardView = view;
    // Debounced, so a double tap opens the match only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LastTickerHolder target = this.target;
    // A second unbind() throws instead of passing silently, because the first one already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewTitle = null;
    target.imageView = null;
    target.tickerHeaderTitle = null;
    target.tickerText = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
