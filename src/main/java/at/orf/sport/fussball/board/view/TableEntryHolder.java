/*
 * Shows one standings row from a TableEntry and reports taps on it to a
 * TeamAndPersonClickListener, passing the entry's team id. bind stores the entry and fills every
 * view from it, and the click handler reads the entry stored by the last bind.
 */
package at.orf.sport.fussball.board.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.TableEntry;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

public class TableEntryHolder extends BindableViewHolder<TableEntry> {

    @BindView(R.id.teamName) TextView teamName;
    @BindView(R.id.rank) TextView rank;
    @BindView(R.id.played) TextView played;
    @BindView(R.id.won) TextView won;
    @BindView(R.id.drawn) TextView drawn;
    @BindView(R.id.lost) TextView lost;
    @BindView(R.id.shotgotgoals) TextView shotGotGoals;
    @BindView(R.id.points) TextView points;
    @BindView(R.id.arrowUp) ImageView arrowUp;
    @BindView(R.id.arrowDown) ImageView arrowDown;
    @BindView(R.id.teamImage) ImageView teamImage;
    @BindView(R.id.legentIndicator) View legentIndicator;
    private Bus bus = OttoBus.get();
    private TableEntry tableEntry;
    private TeamAndPersonClickListener listener;

    public TableEntryHolder(View itemView, TeamAndPersonClickListener teamAndPersonClickListener) {
        super(itemView);
        this.listener = teamAndPersonClickListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * With a null listener a tap does nothing; otherwise the team id comes from the most recently
     * bound entry.
     */
    @OnClick(R.id.rootLayout)
    void onTeamClicked() {
        if (listener != null) {
            listener.onTeamClicked(tableEntry.getTeamId());
        }
    }

    @Override
    public void bind(TableEntry item) {
        this.tableEntry = item;

        teamName.setText(tableEntry.getTeamName());

        // Concatenating with "" turns each value into a String, so setText always receives text;
        // an int passed directly would select the resource-id overload.
        rank.setText(tableEntry.getPosition() + "");
        played.setText(tableEntry.getPlayed() + "");
        won.setText(tableEntry.getWon() + "");
        drawn.setText(tableEntry.getDrawn() + "");
        lost.setText(tableEntry.getLost() + "");
        // Joins the two goal counts with a colon, e.g. 25 and 12 give "25:12".
        shotGotGoals.setText(tableEntry.getShotGoals() + ":" + tableEntry.getGotGoals());
        points.setText(tableEntry.getPoints() + "");

        // Compares getStartDayPosition with the current position, where a smaller number is higher
        // in the table: start 5 and now 3 shows only the up arrow. Equal positions hide both
        // arrows, and INVISIBLE keeps their space so the columns stay aligned.
        if(tableEntry.getStartDayPosition()> tableEntry.getPosition()) {
            arrowUp.setVisibility(View.VISIBLE);
        } else {
            arrowUp.setVisibility(View.INVISIBLE);
        }
        if(tableEntry.getStartDayPosition() < tableEntry.getPosition()) {
            arrowDown.setVisibility(View.VISIBLE);
        } else {
            arrowDown.setVisibility(View.INVISIBLE);
        }

        // If the color string cannot be parsed, the exception is dropped and the indicator keeps
        // whatever background it already had.
        try {
            legentIndicator.setBackgroundColor(Color.parseColor(tableEntry.getQTypeBGColor()));
        } catch (Exception e) {

        }

        Image.load(teamImage.getContext(), tableEntry.getTeamImage(), teamImage);
    }
}
