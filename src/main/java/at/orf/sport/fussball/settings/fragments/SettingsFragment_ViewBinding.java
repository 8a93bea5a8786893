/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up five rows by id,
 * stores the consent row in the fragment's consentSettings field and attaches a debouncing click
 * listener to each row that calls the matching handler. It keeps every row so unbind can detach
 * its listener later. unbind clears the fragment's field, removes all listeners and drops the row
 * references, so the binding no longer holds the views or the fragment.
 */
package at.orf.sport.fussball.settings.fragments;

import android.view.View;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the consent row and the click listeners of all five settings rows, and clears them in
 * unbind().
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View viewPushTopics;

  private View viewLastPushMessages;

  private View viewPrivacy;

  private View viewConsentSettings;

  private View viewImprint;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing and uses the text given here
    // in its message. The layout must therefore contain all five rows.
    view = Utils.findRequiredView(source, R.id.pushTopics, "method 'onPushTopicsClicked'");
    viewPushTopics = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens one screen only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushTopicsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastPushMessages, "method 'onLastPushMessagesClicked'");
    viewLastPushMessages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastPushMessagesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.consentSettings, "field 'consentSettings' and method 'onConsentSettingsClicked'");
    target.consentSettings = view;
    viewConsentSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsentSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imprint, "method 'onImprintClicked'");
    viewImprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImprintClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // target serves as the bound flag and is nulled right after this check, so a second unbind
    // throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consentSettings = null;

    viewPushTopics.setOnClickListener(null);
    viewPushTopics = null;
    viewLastPushMessages.setOnClickListener(null);
    viewLastPushMessages = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewConsentSettings.setOnClickListener(null);
    viewConsentSettings = null;
    viewImprint.setOnClickListener(null);
    viewImprint = null;
  }
}
