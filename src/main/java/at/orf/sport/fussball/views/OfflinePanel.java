/*
 * Shows and hides a "no connection" panel, inflated lazily from a ViewStub in the given root view,
 * according to the network state. The constructor records the current state and requires the stub.
 * register() checks the state again, shows the panel if offline and starts listening for
 * connectivity broadcasts; unregister() stops listening, so the two calls must come in pairs. Each
 * broadcast reads the active network again, and only a change from the last recorded state shows
 * or hides the panel. Hiding shrinks the panel to zero and then sets it GONE; the next show grows
 * it back to the height measured at that hide.
 */
package at.orf.sport.fussball.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewStub;

import at.orf.sport.fussball.R;

public class OfflinePanel {

  private ViewStub offlinePanelStub;
  /**
   * True from the start of showOfflinePanel until the start of hideOfflinePanel; it keeps
   * register() from showing the panel twice and makes repeated hides do nothing.
   */
  private boolean offlinePanelCurrentyShown = false;
  private View offlinePanel;
  private Context context;
  /**
   * Stays zero until the first hide measures the panel; showOfflinePanel uses it to choose between
   * a height animation and a scale animation.
   */
  private int offlinePanelHeight;
  /**
   * Last connection state seen; changes are detected against this value, not against the panel's
   * visibility.
   */
  private boolean isConnected;

  private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      boolean newState = isCurrentlyConnected();
      triggerIfConnectionStateChanged(newState);
    }
  };

  public OfflinePanel(Context context, View rootView) {
    this.context = context;
    isConnected = isCurrentlyConnected();
    initPanelStub(rootView);
  }

  private void initPanelStub(View rootView) {
    offlinePanelStub = (ViewStub) rootView.findViewById(R.id.offline_panel_stub);
    if (offlinePanelStub == null) {
      throw new IllegalStateException("if your view is using OfflinePanelPresenter " +
          "it needs to provide a stub for the offline panel.");
    }
  }

  public void register() {
    // Updating the state here means a broadcast that arrives right after registration with the
    // same state does nothing, instead of showing the panel a second time.
    isConnected = isCurrentlyConnected();
    if (!isConnected && !offlinePanelCurrentyShown) {
      showOfflinePanel();
    }
    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    context.registerReceiver(connectivityReceiver, filter);
  }

  public void unregister() {
    // Android throws IllegalArgumentException if this runs without a matching register().
    context.unregisterReceiver(connectivityReceiver);
  }

  private void onConnectionEstablished() {
    hideOfflinePanel();
  }

  private void onConnectionLost() {
    showOfflinePanel();
  }

  private void showOfflinePanel() {
    setUpOfflinePanel();
    offlinePanelCurrentyShown = true;
    // Visibility has to be restored first because a finished hide leaves the panel GONE.
    offlinePanel.setVisibility(View.VISIBLE);
    if (offlinePanelHeight > 0) {
      // animate the view from 0 to its full height once that height is known
      ValueAnimator va = ValueAnimator.ofInt(0, offlinePanelHeight);
      va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          Integer value = (Integer) animation.getAnimatedValue();
          // Writes the height straight into the layout params; with a stored height of 120 the
          // params run from 0 up to 120, with a new layout requested at each step.
          offlinePanel.getLayoutParams().height = value;
          offlinePanel.requestLayout();
        }
      });
      va.start();
    } else {
      // height not known yet, scale the panel in instead
      ObjectAnimator.ofFloat(offlinePanel, "scaleY", 0, 1).start();
    }

  }

  /**
   * The stub is inflated only on the first show, since a ViewStub can inflate only once; later
   * shows reuse the view and only attach the two button listeners again.
   */
  private void setUpOfflinePanel() {
    if (offlinePanel == null) {
      offlinePanel = offlinePanelStub.inflate();
    }

    offlinePanel.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // OK only hides the panel and leaves isConnected unchanged, so the panel comes back only
        // after the network returns and then drops again.
        hideOfflinePanel();
      }
    });

    offlinePanel.findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openSettingsActivity();
      }
    });

  }

  private void openSettingsActivity() {
    Intent intent = new Intent(Settings.ACTION_SETTINGS);
    // Needed because the context may not be an Activity, and starting an activity from a
    // non-Activity context requires a new task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public void hideOfflinePanel() {
    if (offlinePanel != null && offlinePanelCurrentyShown) {
      offlinePanelCurrentyShown = false;
      // Measured before shrinking so the next show can grow to the same height; a 120 px panel
      // animates from 120 to 0 and 120 is kept.
      offlinePanelHeight = offlinePanel.getHeight();

      ValueAnimator va = ValueAnimator.ofInt(offlinePanelHeight, 0);
      va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          Integer value = (Integer) animation.getAnimatedValue();
          offlinePanel.getLayoutParams().height = value;
          offlinePanel.requestLayout();
        }
      });

      va.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          // The params stay at height 0 after this, so the next show must animate them back up.
          offlinePanel.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
      });

      va.start();
    }
  }

  private void triggerIfConnectionStateChanged(boolean newState) {
    // Only a change of state acts; repeated broadcasts that report the same state are ignored.
    if (isConnected != newState) {
      isConnected = newState;
      if (isConnected) {
        onConnectionEstablished();
      } else {
        onConnectionLost();
      }
    }
  }

  private boolean isCurrentlyConnected() {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // Having no active network counts as offline, and so does a network that exists but is not
    // connected.
    return activeNetwork != null &&
        activeNetwork.isConnected();
  }

}
