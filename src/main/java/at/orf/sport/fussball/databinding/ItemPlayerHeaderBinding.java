/*
 * Binds item_player_header, a RelativeLayout root with two TextViews for name and shirt number and
 * an ImageView for the team image. bind finds the three children by id in that order. It either
 * returns a binding holding all of them or throws for the first one missing; both inflate
 * overloads delegate to it.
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

public final class ItemPlayerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView shirtNumber;

  @NonNull
  public final ImageView teamImage;

  private ItemPlayerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView playerName,
      @NonNull TextView shirtNumber, @NonNull ImageView teamImage) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.shirtNumber = shirtNumber;
    this.teamImage = teamImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens below, so the inflated item, not
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_player_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking shirtNumber finds playerName, then leaves id at R.id.shirtNumber
    // and breaks. teamImage is never looked up, and the error names shirtNumber.
    missingId: {
      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.shirtNumber;
      TextView shirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumber == null) {
        break missingId;
      }

      id = R.id.teamImage;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after all
      // three children were found.
      return new ItemPlayerHeaderBinding((RelativeLayout) rootView, playerName, shirtNumber,
          teamImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
