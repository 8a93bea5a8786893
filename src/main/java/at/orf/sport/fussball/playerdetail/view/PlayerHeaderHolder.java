/*
 * Fills the player header row with the team image (loaded via Glide), the full name with a captain
 * marker, and the shirt number. bind stores the PlayerInfo and then fills the views straight away
 * from that stored field.
 */
package at.orf.sport.fussball.playerdetail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class PlayerHeaderHolder extends BindableViewHolder<PlayerInfo> {
    @BindView(R.id.teamImage)
    @Nullable
    ImageView teamImage;

    @BindView(R.id.playerName)
    @Nullable
    TextView playerName;

    @BindView(R.id.shirtNumber)
    @Nullable
    TextView shirtNumber;

    private LayoutInflater inflater;
    private Bus bus = OttoBus.get();

    private PlayerInfo playerInfo;


    public PlayerHeaderHolder(View view) {
        super(view);

        inflater = LayoutInflater.from(view.getContext());
        // Assigns the @BindView fields; they are null until this line runs.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PlayerInfo item) {
        playerInfo = item;
        populatePlayerInfo();
    }

    private void populatePlayerInfo() {
        // Loads only when an image is present; otherwise the ImageView is not touched and keeps
        // whatever it showed before.
        if (playerInfo.hasTeamImage()) {
            Glide.with(teamImage.getContext()).load(playerInfo.getTeamImage()).into(teamImage);
        }

        // For example, first name "Max", last name "Muster" and captain true give "Max Muster
        // (C)"; non-captains get no suffix.
        playerName.setText(playerInfo.getFirstName() + " " + playerInfo.getLastName() + (playerInfo.isCaptain() ? " (C)" : ""));
        // Converted to a String because setText(int) would treat the number as a string resource
        // id.
        shirtNumber.setText(Integer.toString(playerInfo.getShirtNumber()));
    }
}
