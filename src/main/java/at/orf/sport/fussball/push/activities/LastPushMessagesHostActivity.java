/*
 * A subclass supplies the first fragment and its title, which are added once when there is no
 * saved state. showLastPushMessages replaces that fragment and puts it on the back stack, and the
 * title follows the back stack depth. While resumed the activity is registered on the bus, so the
 * subclass's subscriber methods receive events only then.
 */
package at.orf.sport.fussball.push.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.push.ui.LastPushMessagesFragment;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

/**
 * Hosts a first fragment and, on top of it, the last push messages when their row is tapped. Otto
 * finds subscribers only on the concrete class, so each subclass subscribes to
 * LastPushMessagesClickedEvent and calls showLastPushMessages.
 */
public abstract class LastPushMessagesHostActivity extends BaseActivity {

    private Bus bus = OttoBus.get();

    /**
     * Called only on first creation; after recreation the restored fragment is kept.
     */
    protected abstract Fragment createFirstFragment();

    /**
     * String resource shown as title whenever the back stack is empty.
     */
    protected abstract int firstTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Fires after every push or pop, e.g. opening messages (count 1) sets their title and back
        // (count 0) restores firstTitle().
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitle);
        // Needed once here because the listener does not fire on creation; after recreation a
        // restored back stack already gives the right title.
        updateTitle();

        // After recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, createFirstFragment())
                    .commit();
        }
    }

    private void updateTitle() {
        boolean showsMessages = getSupportFragmentManager().getBackStackEntryCount() > 0;
        setTitle(showsMessages ? R.string.last_push_messages : firstTitle());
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

    protected void showLastPushMessages() {
        // Replace removes the first fragment's view, and addToBackStack lets back bring it back.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, LastPushMessagesFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, popping the messages fragment or leaving the first
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
