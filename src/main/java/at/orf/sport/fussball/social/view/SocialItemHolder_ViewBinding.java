/*
 * Connects a SocialItemHolder to its card views with ButterKnife: the constructor fills the
 * holder's view fields and attaches a click listener, and unbind reverses both. username and
 * contentText must exist in the layout. The other views and the card_view click target may be
 * missing and are then left null.
 */
package at.orf.sport.fussball.social.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SocialItemHolder_ViewBinding implements Unbinder {
  private SocialItemHolder target;

  /**
   * Kept only so unbind can detach the listener. It stays null when the layout has no card_view.
   */
  private View view7f0a00e2;

  public SocialItemHolder_ViewBinding(final SocialItemHolder target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userId = Utils.findOptionalViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.when = Utils.findOptionalViewAsType(source, R.id.when, "field 'when'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.profilePicture = Utils.findOptionalViewAsType(source, R.id.profilePicture, "field 'profilePicture'", ImageView.class);
    target.contentImage = Utils.findOptionalViewAsType(source, R.id.contentImage, "field 'contentImage'", ImageView.class);
    target.effectImage = Utils.findOptionalViewAsType(source, R.id.effectImage, "field 'effectImage'", ImageView.class);
    view = source.findViewById(R.id.card_view);
    if (view != null) {
      view7f0a00e2 = view;
      // The debouncing listener ignores further clicks until the main thread has moved on, so a
      // rapid double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SocialItemHolder target = this.target;
    // unbind may run only once per binding; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.userId = null;
    target.when = null;
    target.contentText = null;
    target.profilePicture = null;
    target.contentImage = null;
    target.effectImage = null;

    if (view7f0a00e2 != null) {
      view7f0a00e2.setOnClickListener(null);
      view7f0a00e2 = null;
    }
  }
}
