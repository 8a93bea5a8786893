/*
 * Binds the social holder's nine views by id and wires a click on the root layout to
 * onClickSocialItem through ButterKnife's debouncing listener. The root layout is kept in its own
 * field because it is not a holder field, yet its listener must be removed on unbind.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TickerSocialItemHolder_ViewBinding implements Unbinder {
  private TickerSocialItemHolder target;

  private View socialRootLayout;

  public TickerSocialItemHolder_ViewBinding(final TickerSocialItemHolder target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.contentImage, "field 'contentImage'", ImageView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", ImageView.class);
    // The serviceIcon id fills the field named socialMediaLogo, and the error message quotes that
    // field name.
    target.socialMediaLogo = Utils.findRequiredViewAsType(source, R.id.serviceIcon, "field 'socialMediaLogo'", ImageView.class);
    target.socialItemBackground = Utils.findRequiredViewAsType(source, R.id.socialItemBackground, "field 'socialItemBackground'", ViewGroup.class);
    target.when = Utils.findRequiredViewAsType(source, R.id.when, "field 'when'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    // The quoted text names the method, so a missing socialRootLayout is reported against
    // onClickSocialItem.
    view = Utils.findRequiredView(source, R.id.socialRootLayout, "method 'onClickSocialItem'");
    socialRootLayout = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSocialItem();
      }
    });
  }

  @Override
  public void unbind() {
    TickerSocialItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.userId = null;
    target.contentImage = null;
    target.profilePicture = null;
    target.socialMediaLogo = null;
    target.socialItemBackground = null;
    target.when = null;
    target.contentText = null;
    target.space = null;

    // Clearing the listener drops the anonymous listener's reference to target, which unbind has
    // just nulled.
    socialRootLayout.setOnClickListener(null);
    socialRootLayout = null;
  }
}
