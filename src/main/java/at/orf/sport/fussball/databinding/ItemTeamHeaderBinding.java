/*
 * Holds references to the views of the item_team_header layout: a team image and a team name
 * inside a RelativeLayout root. The inflate overloads create the layout and hand its root to bind.
 * bind looks up the image, then the name, and throws a NullPointerException naming the first id it
 * cannot find. Unlike most of these holders, getRoot returns a RelativeLayout here.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView teamName;

  private ItemTeamHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView teamImage,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.teamImage = teamImage;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches the view, and it throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    // teamImage is checked before teamName, so if both are absent the message names teamImage.
    missingId: {
      id = R.id.teamImage;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is any other class fails here
      // with ClassCastException.
      return new ItemTeamHeaderBinding((RelativeLayout) rootView, teamImage, teamName);
    }
    // Runs only after a break, while id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
