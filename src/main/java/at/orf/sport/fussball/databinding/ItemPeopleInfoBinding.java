/*
 * Binds the item_people_info layout, a LinearLayout root whose children are found by id: TextViews
 * for home and away formation, LinearLayouts for home and away line-ups, substitutions and
 * trainers, and the section layouts around them. Both inflate methods funnel into bind, which
 * performs fourteen id lookups in a fixed order inside a labeled block. It either builds the
 * binding from all the results or throws, naming the first id it could not find. Construction only
 * happens after every lookup succeeded, so all fields are non-null for the life of the binding,
 * and the root itself is reachable through getRoot.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * views of the one layout instance it was bound to. Binding a different view requires a new object
 * from bind.
 */
public final class ItemPeopleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayFormation;

  @NonNull
  public final LinearLayout awayLineUp;

  @NonNull
  public final LinearLayout awaySubstitutions;

  @NonNull
  public final LinearLayout awayTrainer;

  @NonNull
  public final LinearLayout formationLayout;

  @NonNull
  public final TextView homeFormation;

  @NonNull
  public final LinearLayout homeLineUp;

  @NonNull
  public final LinearLayout homeSubstitutions;

  @NonNull
  public final LinearLayout homeTrainer;

  @NonNull
  public final LinearLayout lineUpsLayout;

  @NonNull
  public final LinearLayout substituionsInnerLayout;

  @NonNull
  public final LinearLayout substituionsLayout;

  @NonNull
  public final TextView substitutionHeaderTextView;

  @NonNull
  public final LinearLayout trainerLayout;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * argument order matches the field list, which is alphabetical by id.
   */
  private ItemPeopleInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView awayFormation,
      @NonNull LinearLayout awayLineUp, @NonNull LinearLayout awaySubstitutions,
      @NonNull LinearLayout awayTrainer, @NonNull LinearLayout formationLayout,
      @NonNull TextView homeFormation, @NonNull LinearLayout homeLineUp,
      @NonNull LinearLayout homeSubstitutions, @NonNull LinearLayout homeTrainer,
      @NonNull LinearLayout lineUpsLayout, @NonNull LinearLayout substituionsInnerLayout,
      @NonNull LinearLayout substituionsLayout, @NonNull TextView substitutionHeaderTextView,
      @NonNull LinearLayout trainerLayout) {
    this.rootView = rootView;
    this.awayFormation = awayFormation;
    this.awayLineUp = awayLineUp;
    this.awaySubstitutions = awaySubstitutions;
    this.awayTrainer = awayTrainer;
    this.formationLayout = formationLayout;
    this.homeFormation = homeFormation;
    this.homeLineUp = homeLineUp;
    this.homeSubstitutions = homeSubstitutions;
    this.homeTrainer = homeTrainer;
    this.lineUpsLayout = lineUpsLayout;
    this.substituionsInnerLayout = substituionsInnerLayout;
    this.substituionsLayout = substituionsLayout;
    this.substitutionHeaderTextView = substitutionHeaderTextView;
    this.trainerLayout = trainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes have no container to turn them into
    // LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root instead of parent,
    // which is what bind must receive. The addView call then attaches it when asked, and it needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_people_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleInfoBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a single throw serve all fourteen checks. For example, if homeTrainer is
    // absent, the first eight lookups succeed, id is left as R.id.homeTrainer, and the break skips
    // the constructor, so the exception message ends with that id's resource name.
    missingId: {
      id = R.id.awayFormation;
      TextView awayFormation = ViewBindings.findChildViewById(rootView, id);
      if (awayFormation == null) {
        break missingId;
      }

      id = R.id.awayLineUp;
      LinearLayout awayLineUp = ViewBindings.findChildViewById(rootView, id);
      if (awayLineUp == null) {
        break missingId;
      }

      id = R.id.awaySubstitutions;
      LinearLayout awaySubstitutions = ViewBindings.findChildViewById(rootView, id);
      if (awaySubstitutions == null) {
        break missingId;
      }

      id = R.id.awayTrainer;
      LinearLayout awayTrainer = ViewBindings.findChildViewById(rootView, id);
      if (awayTrainer == null) {
        break missingId;
      }

      id = R.id.formationLayout;
      LinearLayout formationLayout = ViewBindings.findChildViewById(rootView, id);
      if (formationLayout == null) {
        break missingId;
      }

      id = R.id.homeFormation;
      TextView homeFormation = ViewBindings.findChildViewById(rootView, id);
      if (homeFormation == null) {
        break missingId;
      }

      id = R.id.homeLineUp;
      LinearLayout homeLineUp = ViewBindings.findChildViewById(rootView, id);
      if (homeLineUp == null) {
        break missingId;
      }

      id = R.id.homeSubstitutions;
      LinearLayout homeSubstitutions = ViewBindings.findChildViewById(rootView, id);
      if (homeSubstitutions == null) {
        break missingId;
      }

      id = R.id.homeTrainer;
      LinearLayout homeTrainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTrainer == null) {
        break missingId;
      }

      id = R.id.lineUpsLayout;
      LinearLayout lineUpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineUpsLayout == null) {
        break missingId;
      }

      id = R.id.substituionsInnerLayout;
      LinearLayout substituionsInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (substituionsInnerLayout == null) {
        break missingId;
      }

      id = R.id.substituionsLayout;
      LinearLayout substituionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (substituionsLayout == null) {
        break missingId;
      }

      id = R.id.substitutionHeaderTextView;
      TextView substitutionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (substitutionHeaderTextView == null) {
        break missingId;
      }

      id = R.id.trainerLayout;
      LinearLayout trainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout. It runs
      // only after all fourteen lookups have passed.
      return new ItemPeopleInfoBinding((LinearLayout) rootView, awayFormation, awayLineUp,
          awaySubstitutions, awayTrainer, formationLayout, homeFormation, homeLineUp,
          homeSubstitutions, homeTrainer, lineUpsLayout, substituionsInnerLayout,
          substituionsLayout, substitutionHeaderTextView, trainerLayout);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
