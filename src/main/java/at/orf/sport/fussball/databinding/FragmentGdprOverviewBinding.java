/*
 * Binds the fragment_gdpr_overview layout, exposing three buttons under a RelativeLayout root.
 * inflate builds the tree, optionally attaches it and passes the root to bind. bind resolves the
 * buttons by ID in order and either returns the binding or throws for the first one that is
 * missing.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class FragmentGdprOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final Button readGdpr;

  @NonNull
  public final Button socialMediaSettings;

  private FragmentGdprOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activateButton, @NonNull Button readGdpr,
      @NonNull Button socialMediaSettings) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.readGdpr = readGdpr;
    this.socialMediaSettings = socialMediaSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdprOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdprOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. When attachToParent is true,
    // the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_gdpr_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdprOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break reports the first missing button. If activateButton
    // is absent, the message names it even when the others are absent too.
    missingId: {
      id = R.id.activateButton;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.readGdpr;
      Button readGdpr = ViewBindings.findChildViewById(rootView, id);
      if (readGdpr == null) {
        break missingId;
      }

      id = R.id.socialMediaSettings;
      Button socialMediaSettings = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaSettings == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new FragmentGdprOverviewBinding((RelativeLayout) rootView, activateButton, readGdpr,
          socialMediaSettings);
    }
    // Reached only through a break; the message carries the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
