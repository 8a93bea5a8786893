/*
 * Fills the holder's view fields from the source view by id and wires a click on the root view to
 * the holder's onClick through a debouncing listener. unbind clears those fields and the click
 * listener, and may only run once.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BigStoryHolder_ViewBinding implements Unbinder {
  private BigStoryHolder target;

  private View rootView;

  public BigStoryHolder_ViewBinding(final BigStoryHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.bgimg, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    // Kept so unbind can detach the click listener from the same view.
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BigStoryHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.tag = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
