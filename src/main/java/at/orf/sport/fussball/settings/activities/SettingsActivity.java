package at.orf.sport.fussball.settings.activities;

import androidx.fragment.app.Fragment;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.push.activities.LastPushMessagesHostActivity;
import at.orf.sport.fussball.push.events.LastPushMessagesClickedEvent;
import at.orf.sport.fussball.settings.fragments.SettingsFragment;

import com.squareup.otto.Subscribe;

/**
 * Opened by the settings button of the main screen; hosts SettingsFragment and, on top of it, the
 * last push messages.
 */
public class SettingsActivity extends LastPushMessagesHostActivity {

    @Override
    protected Fragment createFirstFragment() {
        return SettingsFragment.newInstance();
    }

    @Override
    protected int firstTitle() {
        return R.string.btn_settings;
    }

    /**
     * Receives the event posted by SettingsFragment's last-push-messages row. It arrives only
     * while this activity is registered on the Otto bus.
     */
    @Subscribe
    public void onLastPushMessagesClicked(LastPushMessagesClickedEvent event) {
        showLastPushMessages();
    }
}
