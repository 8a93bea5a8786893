/*
 * Shows one season competition that arrives in the launching intent as a Parceler-wrapped
 * parcelable. Its name fills the toolbar title, its image path is loaded into the header logo, and
 * the same object is handed to the fragment in the container. The competition is unwrapped before
 * any of these steps use it, so all of them depend on the extra being present.
 */
package at.orf.sport.fussball.board.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.board.fragments.SubcompetitionFragment;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.utils.Image;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.parceler.Parcels;

public class SubcompetitionActivity extends BaseActivity {

    /**
     * Intent key; the value must be wrapped with Parcels.wrap so that Parcels.unwrap in onCreate
     * can restore the SeasonCompetition.
     */
    public static final String EXTRA_COMPETITION = "extra_competition";
    private SeasonCompetition competition;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.leagueLogo) ImageView leagueLogoImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_group);
        ButterKnife.bind(this);

        competition = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_COMPETITION));
        // Only on a fresh start; after recreation the fragment manager brings back the earlier
        // fragment, which replace would otherwise swap for a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mContainer, SubcompetitionFragment.newInstance(competition))
                    .commit();
        }
        // Must precede getSupportActionBar, which returns null until a toolbar is set as the
        // action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setToolbarTitle();
        loadCompetitionIcon();
    }

    private void loadCompetitionIcon() {
        Image.load(this, competition.getCompetitionImagePath(), leagueLogoImageView);
    }

    private void setToolbarTitle() {
        titleTextView.setText(competition.getCompetitionName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow acts like back; every other item is left to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
