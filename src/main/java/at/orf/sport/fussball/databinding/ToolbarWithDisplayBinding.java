/*
 * Wraps the toolbar layout whose Toolbar root holds a ToolBarMatchDisplay. inflate creates the
 * layout and calls bind, which finds toolbarDisplay by id. It either returns the binding or throws
 * with that id's resource name.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;

/**
 * Binding for toolbar_with_display: a Toolbar root holding the match display.
 */
public final class ToolbarWithDisplayBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This child is required, and bind searches below the Toolbar root, so the display must be a
   * descendant rather than the root itself.
   */
  @NonNull
  public final ToolBarMatchDisplay toolbarDisplay;

  private ToolbarWithDisplayBinding(@NonNull Toolbar rootView,
      @NonNull ToolBarMatchDisplay toolbarDisplay) {
    this.rootView = rootView;
    this.toolbarDisplay = toolbarDisplay;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind gets the Toolbar root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_with_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithDisplayBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the id tracking serves only the shared error path, which here can only
    // name R.id.toolbarDisplay.
    missingId: {
      id = R.id.toolbarDisplay;
      ToolBarMatchDisplay toolbarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplay == null) {
        break missingId;
      }

      // The root must be a Toolbar for this cast to succeed.
      return new ToolbarWithDisplayBinding((Toolbar) rootView, toolbarDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
