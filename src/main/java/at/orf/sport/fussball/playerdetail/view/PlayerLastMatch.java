/*
 * Shows a match's home and away team names with their images, loaded through the app's Image
 * helper. bind saves the MatchInfo first, because the two icon loaders read it from that field
 * rather than taking it as an argument.
 */
package at.orf.sport.fussball.playerdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class PlayerLastMatch extends BindableViewHolder<MatchInfo> {

    @BindView(R.id.homeTeamName)
    TextView homeTeamName;

    @BindView(R.id.awayTeamName)
    TextView awayTeamName;

    @BindView(R.id.homeTeamImage)
    ImageView homeTeamImage;

    @BindView(R.id.awayTeamImage)
    ImageView awayTeamImage;

    private Bus bus = OttoBus.get();
    private MatchInfo matchInfo;

    public PlayerLastMatch(View view) {
        super(view);

        // Fills the four @BindView fields; they are null until this line runs.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(MatchInfo item) {
        matchInfo = item;
        homeTeamName.setText(item.getHomeTeamName());
        awayTeamName.setText(item.getAwayTeamName());

        // These calls must come after matchInfo is assigned above, since both loaders read the
        // field.
        loadHomeTeamIcon();
        loadAwayTeamIcon();
    }

    private void loadAwayTeamIcon() {
        // The image loads only when the view field is non-null, using the item view's context and
        // the away team image from the stored match.
        if (awayTeamImage != null) {
            Image.load(itemView.getContext(), matchInfo.getAwayTeamImage(), awayTeamImage);
        }
    }

    private void loadHomeTeamIcon() {
        // The same pattern as the away icon, using the home team image and view.
        if (homeTeamImage != null) {
            Image.load(itemView.getContext(), matchInfo.getHomeTeamImage(), homeTeamImage);
        }
    }
}
