package at.orf.sport.fussball.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ORFChromeClient extends WebChromeClient {

  private final Activity activity;
  private final ArrayList<View> viewsToHide = new ArrayList<View>();
  private int originalOrientation;
  private int originalSystemUiVisibility;
  private View customView;
  private final FrameLayout customViewContainer;
  private WebChromeClient.CustomViewCallback customViewCallback;

  public ORFChromeClient(Activity activity, ArrayList<View> viewsToHide, FrameLayout customViewContainer) {
    this.activity = activity;
    for (View v : viewsToHide) {
      if (v != null) this.viewsToHide.add(v);
    }
    this.customViewContainer = customViewContainer;
  }

  @Override
  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    // if a view already exists then immediately terminate the new one
    if (customView != null) {
      callback.onCustomViewHidden();
      return;
    }

    // 1. Stash the current state and allow any orientation
    originalOrientation = activity.getRequestedOrientation();
    // The previous orientation and UI flags are saved first, because onHideCustomView restores
    // exactly these values.
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    // 2. Switch to immersive fullscreen
    originalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
    activity.getWindow().getDecorView().setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    // 3. Hide all other views
    for (View v : viewsToHide) {
      // Nulls were filtered out in the constructor, so every entry can be hidden without a check.
      v.setVisibility(View.GONE);
    }

    // 4. Save the custom view
    customView = view;

    // 5. Add the custom view to its container.
    customViewContainer.setVisibility(View.VISIBLE);
    // The container must be visible before the view is added, or the fullscreen content would not
    // appear.
    customViewContainer.addView(customView);

    // 6. Stash the custom view callback
    customViewCallback = callback;

    // Keeps the display awake while fullscreen content plays; it is cleared again in
    // onHideCustomView.
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onHideCustomView() {
    super.onHideCustomView();

    // Without an active custom view none of the saved state is valid, so nothing is restored.
    if (customView == null) return;

    // 1. Show all other views again
    for (View v : viewsToHide) {
      v.setVisibility(View.VISIBLE);
    }

    // 2. Hide the custom view and its container
    customViewContainer.setVisibility(View.GONE);
    customView.setVisibility(View.GONE);

    // 3. Remove the custom view from its container
    customViewContainer.removeView(customView);

    // 4. Call the custom view callback
    customViewCallback.onCustomViewHidden();

    // Reset after the callback, so a later onShowCustomView is accepted again.
    customView = null;

    // 5. Restore the original orientation and state
    activity.setRequestedOrientation(originalOrientation);
    activity.getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);

    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onPermissionRequest(PermissionRequest request) {
    String[] resources = request.getResources();
    for (String resource : resources) {
      // If any requested resource is protected media, only that resource is granted. Other
      // requests go to the default handling.
      if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID.equals(resource)) {
        request.grant(new String[] { PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID });
        return;
      }
    }
    super.onPermissionRequest(request);
  }

  @Override
  public void onPermissionRequestCanceled(PermissionRequest request) {
    super.onPermissionRequestCanceled(request);
  }

  @Override
  public Bitmap getDefaultVideoPoster() {
    // A 1x1 bitmap takes the place of the default poster that WebView shows before a video starts.
    return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
  }

}
