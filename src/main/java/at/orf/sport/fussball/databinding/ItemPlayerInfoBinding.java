/*
 * Binds item_player_info, a LinearLayout root with TextViews for birth date, club name, goal and
 * match counts, height, position and weight, and ImageViews for club and person. bind resolves
 * these nine children by id in alphabetical order. Only when all are present does it call the
 * private constructor; otherwise it throws, naming the first absent id. The inflate overloads
 * inflate the layout without attaching it, optionally add it to parent, and delegate to bind, so
 * all three entry points share the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final ImageView clubImage;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView countGoals;

  @NonNull
  public final TextView countMatches;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView personImage;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView weight;

  /**
   * Only bind calls this, after each argument was found, which is why every field can be declared
   * non-null.
   */
  private ItemPlayerInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView birthDate,
      @NonNull ImageView clubImage, @NonNull TextView clubName, @NonNull TextView countGoals,
      @NonNull TextView countMatches, @NonNull TextView height, @NonNull ImageView personImage,
      @NonNull TextView position, @NonNull TextView weight) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.clubImage = clubImage;
    this.clubName = clubName;
    this.countGoals = countGoals;
    this.countMatches = countMatches;
    this.height = height;
    this.personImage = personImage;
    this.position = position;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the item root. With true, inflate
    // would return parent instead, and bind would be handed the container rather than the item.
    View root = inflater.inflate(R.layout.item_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerInfoBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a single throw serve all nine checks, and id always holds the lookup just
    // tried. For example, a missing weight view leaves id at R.id.weight after eight successful
    // lookups.
    missingId: {
      id = R.id.birthDate;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.clubImage;
      ImageView clubImage = ViewBindings.findChildViewById(rootView, id);
      if (clubImage == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.countGoals;
      TextView countGoals = ViewBindings.findChildViewById(rootView, id);
      if (countGoals == null) {
        break missingId;
      }

      id = R.id.countMatches;
      TextView countMatches = ViewBindings.findChildViewById(rootView, id);
      if (countMatches == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.personImage;
      ImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new ItemPlayerInfoBinding((LinearLayout) rootView, birthDate, clubImage, clubName,
          countGoals, countMatches, height, personImage, position, weight);
    }
    // Resolves id to its resource name so the NullPointerException message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
