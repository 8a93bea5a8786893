/*
 * Shows one person of a best list as a row and reports taps on it: the constructor binds the row's
 * views, bind fills them from a Person and keeps it, and a tap on the root layout passes that
 * person's id to the listener.
 */
package at.orf.sport.fussball.bestlistdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.Person;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Best-list row of a person: place, team logo, name and value; a tap opens the player.
 */
public class BestListPersonHolder extends BindableViewHolder<Person> {

    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.value)
    TextView value;

    private TeamAndPersonClickListener teamAndPersonClickListener;
    /**
     * Set by bind and read by onClick, so a tap reports the person last bound to this recycled
     * row.
     */
    private Person person;

    public BestListPersonHolder(View itemView, TeamAndPersonClickListener teamAndPersonClickListener) {
        super(itemView);
        this.teamAndPersonClickListener = teamAndPersonClickListener;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rootLayout)
    void onClick() {
        // With no listener the tap does nothing.
        if (teamAndPersonClickListener != null) {
            teamAndPersonClickListener.onPersonClicked(person.getPersonId());
        }
    }

    @Override
    public void bind(Person person) {
        this.person = person;
        // A rank of 3 shows as "3.".
        rank.setText(person.getRank() + ".");
        title.setText(person.getAbbreviateFirstAndLastName());
        value.setText(String.valueOf(person.getValue()));
        Image.load(image.getContext(), person.getTeamImage(), image);
    }
}
