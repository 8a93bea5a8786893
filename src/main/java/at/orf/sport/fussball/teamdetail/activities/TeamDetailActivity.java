/*
 * Hosts a TeamDetailFragment for the team, season and competition given in the launching intent.
 * It also shows a toolbar with an up arrow, a fixed header title and the competition logo. The
 * fragment is added only on first creation; the title, logo and offline panel are set up on every
 * creation. The bus and the offline panel are registered only while the activity is resumed.
 */
package at.orf.sport.fussball.teamdetail.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.teamdetail.fragments.TeamDetailFragment;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.OfflinePanel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class TeamDetailActivity extends BaseActivity {

    /**
     * The key text differs from the constant's name, so callers must use the constant and not the
     * literal.
     */
    public static final String EXTRA_TEAM_ID = "extra_person_id";
    public static final String EXTRA_SEASON_ID = "extra_season_id";
    public static final String EXTRA_COMPETITION_ID = "extra_competition_id";
    public static final String EXTRA_COMPETITION_NAME = "extra_competition_name";
    public static final String EXTRA_COMPETITION_IMAGE_PATH = "extra_competition_image_path";

    private int seasonId;
    private int teamId;
    private int competitionId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;

    private OfflinePanel offlinePanel;
    private Bus bus = OttoBus.get();

    public String getCompetitionImagePath() {
        return getIntent().getStringExtra(EXTRA_COMPETITION_IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Missing extras become -1 and are passed on to the fragment unchanged.
        competitionId = getIntent().getIntExtra(EXTRA_COMPETITION_ID, -1);
        seasonId = getIntent().getIntExtra(EXTRA_SEASON_ID, -1);
        teamId = getIntent().getIntExtra(EXTRA_TEAM_ID, -1);
        String imagePath = getIntent().getStringExtra(EXTRA_COMPETITION_IMAGE_PATH);

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            TeamDetailFragment teamTableFragment = TeamDetailFragment.newInstance(
                    competitionId,
                    seasonId,
                    teamId,
                    imagePath,
                    1);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.mContainer,
                            teamTableFragment)
                    .commit();
        }

        setUpOfflinePresenter();
        setTitle();
        loadCompetitionImage();

    }

    private void loadCompetitionImage() {
        Image.load(leagueLogo.getContext(), getCompetitionImagePath(), leagueLogo);
    }

    private void setTitle() {
        title.setText(R.string.team_detail_header);
    }

    private void setUpOfflinePresenter() {
        // Must run before onResume, which registers this panel.
        offlinePanel = new OfflinePanel(this, findViewById(android.R.id.content));

    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
        offlinePanel.register();

    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
        offlinePanel.unregister();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            // The up arrow behaves exactly like a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
