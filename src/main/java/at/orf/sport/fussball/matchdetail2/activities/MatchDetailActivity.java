/*
 * Hosts the match detail screen. It reads the match id and header data from Intent extras and adds
 * a MatchDetail2Fragment on first creation. It sets the toolbar title and league logo. While
 * resumed, it is registered with the shared event bus and the offline panel. onCreate must build
 * the offline panel before onResume registers it.
 */
package at.orf.sport.fussball.matchdetail2.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.matchdetail2.fragments.MatchDetail2Fragment;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.OfflinePanel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import org.joda.time.DateTime;

public class MatchDetailActivity extends BaseActivity {

  public static final String EXTRA_MATCH_DATE = "extra_match_date";
  public static final String EXTRA_COMPETITION_NAME = "extra_competition_name";
  public static final String EXTRA_COMPETITION_IMAGE_PATH = "extra_competition_image_path";
  public static final String EXTRA_MATCH_ID = "extra_matchId";

  @BindView(R.id.toolbar) Toolbar mToolbar;

  @BindView(R.id.title) TextView title;
  @BindView(R.id.leagueLogo) ImageView leagueLogo;

  private OfflinePanel offlinePanel;
  private Bus bus = OttoBus.get();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_match_detail);

    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Defaults to -1 when the extra is missing; the value is passed to the fragment unchecked.
    int matchId = getIntent().getIntExtra(EXTRA_MATCH_ID, -1);

    // After a recreation the fragment manager restores the earlier fragment, so adding one again
    // would stack two copies in the container.
    if (savedInstanceState == null) {
      MatchDetail2Fragment matchDetailFragment =
          MatchDetail2Fragment.newInstance(matchId, 0L, null, null, 1);
      getSupportFragmentManager().beginTransaction().add(R.id.mContainer, matchDetailFragment).commit();
    }

    setUpOfflinePresenter();
    setTitle();
    loadCompetitionImage();
  }

  private void loadCompetitionImage() {
    // The path is null when the extra is absent and is passed to Image.load as is.
    Image.load(leagueLogo.getContext(), getCompetitionImagePath(), leagueLogo);
  }

  private String getCompetitionImagePath() {
    return getIntent().getStringExtra(EXTRA_COMPETITION_IMAGE_PATH);
  }

  private void setTitle() {
    // A match date takes priority over the competition name; with neither extra, the title keeps
    // its layout text.
    if (getIntent().hasExtra(EXTRA_MATCH_DATE)) {
      DateTime dateTime = new DateTime(getIntent().getLongExtra(EXTRA_MATCH_DATE, 0L));
      // Formats as abbreviated weekday, then day, month and four-digit year, using the default
      // locale and zone.
      title.setText(dateTime.toString("EEE dd.MM.yyyy"));
    } else if (getIntent().hasExtra(EXTRA_COMPETITION_NAME)) {
      title.setText(getIntent().getStringExtra(EXTRA_COMPETITION_NAME));
    }
  }

  private void setUpOfflinePresenter() {
    offlinePanel = new OfflinePanel(this, findViewById(android.R.id.content));
  }

  @Override protected void onResume() {
    super.onResume();
    // Registration here is paired with unregistration in onPause, so events reach the activity
    // only while it is in the foreground.
    bus.register(this);
    offlinePanel.register();
  }

  @Override protected void onPause() {
    super.onPause();
    bus.unregister(this);
    offlinePanel.unregister();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
