/*
 * Launches app screens as explicit intents from the Context passed in; the imprint reuses the web
 * view route, with its URL taken from string resources.
 */
package at.orf.sport.fussball.utils;

import android.content.Context;
import android.content.Intent;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.gdpr.GdprActivity;
import at.orf.sport.fussball.push.activities.NotificationsActivity;
import at.orf.sport.fussball.webview.WebViewActivity;

public class ViewRouter {

  private Context context;

  public ViewRouter(Context context) {
    this.context = context;
  }

  public void startWebView(String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra(WebViewActivity.EXTRA_URL, url);
    // No FLAG_ACTIVITY_NEW_TASK is set, so the Context should be an Activity; starting from other
    // Contexts can throw.
    context.startActivity(intent);
  }

  public void startImprint() {
    startWebView(context.getResources().getString(R.string.imprint_url));
  }

  public void starGdpr() {
    Intent intent = new Intent(context, GdprActivity.class);
    context.startActivity(intent);
  }

  public void startNotifications() {
    Intent intent = new Intent(context, NotificationsActivity.class);
    context.startActivity(intent);
  }
}
