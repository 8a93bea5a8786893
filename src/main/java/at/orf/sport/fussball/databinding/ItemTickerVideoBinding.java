/*
 * Binds the ticker video row layout, exposing a background image, a FrameLayout slot, a time text,
 * a title text and a spacer view as fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the five children in declaration order and returns a holder only
 * when every one exists; otherwise it throws a NullPointerException carrying the name of the first
 * missing ID.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemTickerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View space;

  @NonNull
  public final TextView time;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final TextView videoTitle;

  private ItemTickerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View space, @NonNull TextView time,
      @NonNull FrameLayout video, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.space = space;
    this.time = time;
    this.video = video;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticker_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickerVideoBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      // findChildViewById searches below rootView, so these IDs are matched against descendants
      // and never against the root itself.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemTickerVideoBinding((RelativeLayout) rootView, backgroundImage, space, time,
          video, videoTitle);
    }
    // Example: if the FrameLayout with R.id.video is absent, the first three lookups succeed, id
    // ends as R.id.video, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
