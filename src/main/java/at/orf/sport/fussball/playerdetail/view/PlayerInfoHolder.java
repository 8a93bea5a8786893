/*
 * Fills the player profile card from a PlayerInfo: portrait, club image and name, position, birth
 * details, height, weight, and match and goal totals. bind stores the item and at once writes
 * every text view from it; the two images are loaded only when present.
 */
package at.orf.sport.fussball.playerdetail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class PlayerInfoHolder extends BindableViewHolder<PlayerInfo> {

    @BindView(R.id.personImage)
    ImageView personImage;

    @BindView(R.id.clubImage)
    ImageView clubImage;

    @BindView(R.id.clubName)
    TextView clubName;

    @BindView(R.id.position)
    TextView position;

    @BindView(R.id.birthDate)
    TextView birthDate;

    @BindView(R.id.height)
    TextView height;

    @BindView(R.id.weight)
    TextView weight;

    @BindView(R.id.countMatches)
    TextView countMatches;

    @BindView(R.id.countGoals)
    TextView countGoals;

    private LayoutInflater inflater;
    private Bus bus = OttoBus.get();

    private PlayerInfo playerInfo;

    public PlayerInfoHolder(View view) {
        super(view);

        inflater = LayoutInflater.from(view.getContext());
        // Binds the nine required view fields; each one must exist in the layout, or binding
        // fails.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PlayerInfo item) {
        playerInfo = item;
        populatePlayerInfo();
    }

    private void populatePlayerInfo() {
        // Without a portrait, the ImageView is set to GONE so it takes no space; only this branch
        // changes its visibility.
        if (playerInfo.hasPersonImage()) {
            Glide.with(itemView.getContext()).load(playerInfo.getPersonImage()).into(personImage);
        } else {
            personImage.setVisibility(View.GONE);
        }

        // The club image has no else branch: when it is missing, the view stays visible and
        // unchanged.
        if(playerInfo.hasClubImage()) {
            Glide.with(itemView.getContext()).load(playerInfo.getClubImage()).into(clubImage);
        }

        clubName.setText(playerInfo.getClubName());
        position.setText(playerInfo.getPosition());

        // Three lines joined with newlines: the birth date as day, month and year with two-digit
        // day and month (for example 05.03.…), then the age followed by " Jahre", then the
        // birthplace.
        birthDate.setText(playerInfo.getBirthDate().toString("dd.MM.yyyy") + "\n" + playerInfo.getAge() + " Jahre\n" + playerInfo.getBirthPlace());

        // The unit is appended directly, so a height of 180 shows "180 cm" and a weight of 75
        // shows "75 kg".
        height.setText(playerInfo.getHeight() + " cm");
        weight.setText(playerInfo.getWeight() + " kg");

        // Converted with Integer.toString because setText(int) would look the number up as a
        // string resource id.
        countMatches.setText(Integer.toString(playerInfo.getCountMatches()));
        countGoals.setText(Integer.toString(playerInfo.getCountGoals()));
    }
}
