/*
 * Hosts a live-games list whose mode comes from the launching intent. The value "all" picks the
 * "live now" title and LIVE icon, and every other value, null included, picks the day title and
 * icon. The same value goes to the fragment. Views are bound in onCreate before the toolbar or
 * header is touched. The activity stays registered on the OttoBus bus only between onResume and
 * onPause.
 */
package at.orf.sport.fussball.board.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.board.fragments.LiveGamesFragment;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class LiveGamesActivity extends BaseActivity {

    /**
     * Intent key for the mode string; onCreate reads it once into type and the fragment, title and
     * icon all use that copy.
     */
    public static final String EXTRA_TYPE = "extra_type";
    private String type;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.leagueLogo) ImageView leagueLogoImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_games);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra(EXTRA_TYPE);
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // only on a fresh start keeps a second copy from stacking in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, LiveGamesFragment.newInstance(type))
                    .commit();
        }
        // setSupportActionBar must come first; without it getSupportActionBar on the next line
        // would return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarTitle();
        loadCompetitionIcon();
    }

    private void loadCompetitionIcon() {
        String prefix = "file:///android_asset/images/";
        String path;
        // The literal is compared first so a missing extra (null type) falls to the day branch
        // instead of throwing.
        if ("all".equals(type)) {
            path = prefix + "LIVE_256x256.png";
        } else {
            path = prefix + "Heute_256x256.png";
        }
        Glide.with(this)
                .load(path)
                .into(leagueLogoImageView);
    }

    private void setToolbarTitle() {
        if ("all".equals(type)) {
            titleTextView.setText(getString(R.string.live_now));
        } else {
            titleTextView.setText(getString(R.string.live_day));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undone in onPause, so each resume registers once and each pause unregisters once.
        OttoBus.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OttoBus.get().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate acts like the back button; other items go to the
            // superclass.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
