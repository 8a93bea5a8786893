/*
 * Binds the item_epg layout, a CardView with team names and images, logos, titles, begin-time
 * views, a CircleDisplay and a nested live section, to twenty public fields. inflate builds the
 * tree and passes it to bind. bind looks up each child beneath the root in a fixed order and stops
 * at the first one missing, naming it in a NullPointerException. The livelayout child is handed to
 * ItemLiveTopWithNoMatchBinding.bind and kept only as that nested binding. epgContainer is not
 * looked up at all; it is the root itself.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;

public final class ItemEpgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView awayTeamImage;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView beginnTime;

  @NonNull
  public final TextView beginnTimeLabel;

  @NonNull
  public final LinearLayout beginnTimeLayout;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final CircleDisplay circle;

  @NonNull
  public final TextView desc;

  /**
   * The root CardView itself, assigned by cast in bind, so epgContainer and getRoot() return the
   * same object.
   */
  @NonNull
  public final CardView epgContainer;

  @NonNull
  public final ImageView homeTeamImage;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final ImageView layoutBackgroundImage;

  @NonNull
  public final ImageView leagueLogo;

  @NonNull
  public final TextView liveMinuteText;

  /**
   * Holds the nested binding built from the view found under R.id.livelayout; that plain View is
   * not kept as a field of its own.
   */
  @NonNull
  public final ItemLiveTopWithNoMatchBinding livelayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null
   * in the order the fields are declared.
   */
  private ItemEpgBinding(@NonNull CardView rootView, @NonNull ImageView awayTeamImage,
      @NonNull TextView awayTeamName, @NonNull TextView beginnTime,
      @NonNull TextView beginnTimeLabel, @NonNull LinearLayout beginnTimeLayout,
      @NonNull ImageView channelLogo, @NonNull CircleDisplay circle, @NonNull TextView desc,
      @NonNull CardView epgContainer, @NonNull ImageView homeTeamImage,
      @NonNull TextView homeTeamName, @NonNull ImageView layoutBackgroundImage,
      @NonNull ImageView leagueLogo, @NonNull TextView liveMinuteText,
      @NonNull ItemLiveTopWithNoMatchBinding livelayout, @NonNull TextView location,
      @NonNull TextView mainTitle, @NonNull ImageView moreArrow, @NonNull TextView secondTitle,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.awayTeamImage = awayTeamImage;
    this.awayTeamName = awayTeamName;
    this.beginnTime = beginnTime;
    this.beginnTimeLabel = beginnTimeLabel;
    this.beginnTimeLayout = beginnTimeLayout;
    this.channelLogo = channelLogo;
    this.circle = circle;
    this.desc = desc;
    this.epgContainer = epgContainer;
    this.homeTeamImage = homeTeamImage;
    this.homeTeamName = homeTeamName;
    this.layoutBackgroundImage = layoutBackgroundImage;
    this.leagueLogo = leagueLogo;
    this.liveMinuteText = liveMinuteText;
    this.livelayout = livelayout;
    this.location = location;
    this.mainTitle = mainTitle;
    this.moreArrow = moreArrow;
    this.secondTitle = secondTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // own layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent while attachToParent is false lets the inflater build suitable layout
    // params without adding the view. The addView below then attaches it only when asked, and
    // needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. Example: if awayTeamImage through circle exist but desc is
    // missing, the block is left with id equal to R.id.desc, and the message names desc even if
    // later views are also missing.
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

      id = R.id.beginnTime;
      TextView beginnTime = ViewBindings.findChildViewById(rootView, id);
      if (beginnTime == null) {
        break missingId;
      }

      id = R.id.beginnTimeLabel;
      TextView beginnTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (beginnTimeLabel == null) {
        break missingId;
      }

      id = R.id.beginnTimeLayout;
      LinearLayout beginnTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginnTimeLayout == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.circle;
      CircleDisplay circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a CardView throws a ClassCastException
      // only once the first eight children were found. Otherwise the missing-view exception comes
      // first.
      CardView epgContainer = (CardView) rootView;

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

      id = R.id.layoutBackgroundImage;
      ImageView layoutBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundImage == null) {
        break missingId;
      }

      id = R.id.leagueLogo;
      ImageView leagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (leagueLogo == null) {
        break missingId;
      }

      id = R.id.liveMinuteText;
      TextView liveMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (liveMinuteText == null) {
        break missingId;
      }

      id = R.id.livelayout;
      // Fetched as a plain View because only the nested binding below needs it, not its concrete
      // type.
      View livelayout = ViewBindings.findChildViewById(rootView, id);
      if (livelayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind surfaces before location, mainTitle, moreArrow,
      // secondTitle and topLayout are looked up.
      ItemLiveTopWithNoMatchBinding binding_livelayout = ItemLiveTopWithNoMatchBinding.bind(livelayout);

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.moreArrow;
      ImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      // The layout id is top_layout while the field is named topLayout, so search the XML for the
      // snake-case name.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast again here, and the result is the same reference already stored in
      // epgContainer.
      return new ItemEpgBinding((CardView) rootView, awayTeamImage, awayTeamName, beginnTime,
          beginnTimeLabel, beginnTimeLayout, channelLogo, circle, desc, epgContainer, homeTeamImage,
          homeTeamName, layoutBackgroundImage, leagueLogo, liveMinuteText, binding_livelayout,
          location, mainTitle, moreArrow, secondTitle, topLayout);
    }
    // Reached only through a break. getResourceName turns the recorded int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
