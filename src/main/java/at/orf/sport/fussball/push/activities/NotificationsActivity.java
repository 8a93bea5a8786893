package at.orf.sport.fussball.push.activities;

import androidx.fragment.app.Fragment;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.push.events.LastPushMessagesClickedEvent;
import at.orf.sport.fussball.push.ui.PushTopicsFragment;

import com.squareup.otto.Subscribe;

/**
 * Started by ViewRouter.startNotifications: shows the push topics, and the last push messages on
 * top of them when their row is tapped.
 */
public class NotificationsActivity extends LastPushMessagesHostActivity {

    @Override
    protected Fragment createFirstFragment() {
        // Added only on first creation; after recreation the fragment manager restores it.
        return PushTopicsFragment.newInstance();
    }

    @Override
    protected int firstTitle() {
        return R.string.push_notifications;
    }

    @Subscribe
    public void onLastPushMessagesClicked(LastPushMessagesClickedEvent event) {
        showLastPushMessages();
    }
}
