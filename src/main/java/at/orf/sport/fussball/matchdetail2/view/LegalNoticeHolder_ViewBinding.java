/*
 * Assigns the holder's required legal-notice text view from the row view, throwing if the id is
 * missing, and nulls it on unbind.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LegalNoticeHolder_ViewBinding implements Unbinder {
  private LegalNoticeHolder target;

  public LegalNoticeHolder_ViewBinding(LegalNoticeHolder target, View source) {
    this.target = target;

    target.legalNoticeTextview = Utils.findRequiredViewAsType(source, R.id.legalNoticeTextview, "field 'legalNoticeTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    LegalNoticeHolder target = this.target;
    // The first unbind clears the target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legalNoticeTextview = null;
  }
}
