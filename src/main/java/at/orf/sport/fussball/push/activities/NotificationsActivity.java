package at.orf.sport.fussball.push.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.push.events.LastPushMessagesClickedEvent;
import at.orf.sport.fussball.push.ui.LastPushMessagesFragment;
import at.orf.sport.fussball.push.ui.PushTopicsFragment;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * Started by ViewRouter.startNotifications: shows the push topics, and the last push messages on
 * top of them when their row is tapped.
 */
public class NotificationsActivity extends BaseActivity {

    private Bus bus = OttoBus.get();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateTitle();
            }
        });
        updateTitle();

        // After recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, PushTopicsFragment.newInstance())
                    .commit();
        }
    }

    private void updateTitle() {
        boolean showsMessages = getSupportFragmentManager().getBackStackEntryCount() > 0;
        setTitle(showsMessages ? R.string.last_push_messages : R.string.push_notifications);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Subscribe
    public void onLastPushMessagesClicked(LastPushMessagesClickedEvent event) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, LastPushMessagesFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
