/*
 * Builds a typed holder for the fragment_header_match_info layout, whose root is a
 * PercentRelativeLayout. inflate creates the tree and hands its root to bind. bind looks up
 * fourteen views by id. The previousMatchLayout include is wrapped in its own binding class, and
 * the root itself fills rootLayout as well as rootView. The first missing id ends bind with a
 * NullPointerException naming it, so the private constructor only ever receives found views.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;

public final class FragmentHeaderMatchInfoBinding implements ViewBinding {
  /**
   * Private root, the same object as rootLayout; exposed through getRoot.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView awayTeamImage;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Typed as the app's CircleDisplay. The generic lookup takes its type from this assignment, so a
   * view with this id that is of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleDisplay circle;

  @NonNull
  public final ImageView homeTeamImage;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView liveMinuteText;

  /**
   * Holder for the included layout; its inner views are reached through this object, not through
   * fields on this class.
   */
  @NonNull
  public final ItemPreviousMatchBinding previousMatchLayout;

  @NonNull
  public final LinearLayout primaryPlay;

  @NonNull
  public final ImageView primaryPlayImageView;

  @NonNull
  public final TextView primaryPlayTextView;

  /**
   * Filled in bind with the root view itself rather than by id, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final PercentRelativeLayout rootLayout;

  @NonNull
  public final LinearLayout secondaryPlay;

  @NonNull
  public final TextView secondaryPlayTitle;

  /**
   * Kept as a plain View, so any view class carrying the id text_protector satisfies bind.
   */
  @NonNull
  public final View textProtector;

  private FragmentHeaderMatchInfoBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView awayTeamImage, @NonNull TextView awayTeamName,
      @NonNull ImageView backgroundImage, @NonNull CircleDisplay circle,
      @NonNull ImageView homeTeamImage, @NonNull TextView homeTeamName,
      @NonNull TextView liveMinuteText, @NonNull ItemPreviousMatchBinding previousMatchLayout,
      @NonNull LinearLayout primaryPlay, @NonNull ImageView primaryPlayImageView,
      @NonNull TextView primaryPlayTextView, @NonNull PercentRelativeLayout rootLayout,
      @NonNull LinearLayout secondaryPlay, @NonNull TextView secondaryPlayTitle,
      @NonNull View textProtector) {
    this.rootView = rootView;
    this.awayTeamImage = awayTeamImage;
    this.awayTeamName = awayTeamName;
    this.backgroundImage = backgroundImage;
    this.circle = circle;
    this.homeTeamImage = homeTeamImage;
    this.homeTeamName = homeTeamName;
    this.liveMinuteText = liveMinuteText;
    this.previousMatchLayout = previousMatchLayout;
    this.primaryPlay = primaryPlay;
    this.primaryPlayImageView = primaryPlayImageView;
    this.primaryPlayTextView = primaryPlayTextView;
    this.rootLayout = rootLayout;
    this.secondaryPlay = secondaryPlay;
    this.secondaryPlayTitle = secondaryPlayTitle;
    this.textProtector = textProtector;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false so the parent only lends layout
   * parameters, and the root is then added by hand. bind therefore sees the layout root, not the
   * parent. attachToParent true needs a non-null parent, or addView fails.
   */
  @NonNull
  public static FragmentHeaderMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_header_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow the order shown. A root lacking both awayTeamImage and circle reports only
   * awayTeamImage, since the block is left at the first miss and later ids are never checked.
   */
  @NonNull
  public static FragmentHeaderMatchInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.awayTeamImage;
      ImageView awayTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamImage == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.circle;
      CircleDisplay circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.homeTeamImage;
      ImageView homeTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamImage == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.liveMinuteText;
      TextView liveMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (liveMinuteText == null) {
        break missingId;
      }

      id = R.id.previousMatchLayout;
      View previousMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchLayout == null) {
        break missingId;
      }
      // Binding the include right away scopes its own lookups to the previousMatchLayout sub-tree.
      // The resulting holder is discarded if a later id is missing.
      ItemPreviousMatchBinding binding_previousMatchLayout = ItemPreviousMatchBinding.bind(previousMatchLayout);

      id = R.id.primaryPlay;
      LinearLayout primaryPlay = ViewBindings.findChildViewById(rootView, id);
      if (primaryPlay == null) {
        break missingId;
      }

      id = R.id.primaryPlayImageView;
      ImageView primaryPlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (primaryPlayImageView == null) {
        break missingId;
      }

      id = R.id.primaryPlayTextView;
      TextView primaryPlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryPlayTextView == null) {
        break missingId;
      }

      // The root is cast here with no lookup. A non-PercentRelativeLayout root throws
      // ClassCastException at this point, once every earlier id has been found.
      PercentRelativeLayout rootLayout = (PercentRelativeLayout) rootView;

      id = R.id.secondaryPlay;
      LinearLayout secondaryPlay = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPlay == null) {
        break missingId;
      }

      id = R.id.secondaryPlayTitle;
      TextView secondaryPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPlayTitle == null) {
        break missingId;
      }

      // The resource id is snake case, while the field uses camel case.
      id = R.id.text_protector;
      View textProtector = ViewBindings.findChildViewById(rootView, id);
      if (textProtector == null) {
        break missingId;
      }

      return new FragmentHeaderMatchInfoBinding((PercentRelativeLayout) rootView, awayTeamImage,
          awayTeamName, backgroundImage, circle, homeTeamImage, homeTeamName, liveMinuteText,
          binding_previousMatchLayout, primaryPlay, primaryPlayImageView, primaryPlayTextView,
          rootLayout, secondaryPlay, secondaryPlayTitle, textProtector);
    }
    // The full "package:type/entry" name makes the message end in, for example,
    // ":id/text_protector".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
