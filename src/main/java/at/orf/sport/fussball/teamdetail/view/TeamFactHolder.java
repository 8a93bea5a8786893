/*
 * Renders one page of team facts. bind takes a group holding two facts and writes both into a
 * single TextView, each as a bold title, a line break and the body, with two line breaks between
 * the facts. It also loads a fixed logo drawable into the ImageView, cropped to a circle. The
 * constructor binds the views from the item layout, so bind can run only after construction, and
 * each bind call overwrites the two stored facts.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.teamdetail.models.TeamFact;
import at.orf.sport.fussball.teamdetail.models.TeamFactGroup;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class TeamFactHolder extends BindableViewHolder<TeamFactGroup> {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.image)
    ImageView image;

    private TeamFact teamFact1;
    private TeamFact teamFact2;

    public TeamFactHolder(View itemView) {
        super(itemView);
        // Fills text and image from itemView; without this both fields stay null and bind would
        // fail on them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TeamFactGroup element) {
        teamFact1 = element.getTeamFact1();
        teamFact2 = element.getTeamFact2();

        setTeamFacts();
        loadImage();
    }

    private void setTeamFacts() {
        // Each setSpanBold bolds the last title-length characters, so it must come directly after
        // its title is appended and before any newline.
        SpannableStringBuilder spannableStringBuilder = new TypoStringBuilder()
                .append(teamFact1.getTitle())
                .setSpanBold(teamFact1.getTitle())
                .appendEmptyLine()
                .append(teamFact1.getText())
                .appendEmptyLine()
                .appendEmptyLine()
                .append(teamFact2.getTitle())
                .setSpanBold(teamFact2.getTitle())
                .appendEmptyLine()
                .append(teamFact2.getText())
                .build();
        text.setText(spannableStringBuilder);
    }

    private void loadImage() {
        Glide.with(itemView.getContext())
                .load(R.drawable.teamfact_logo)
                .centerCrop()
                .transform(new CropCircleTransformation())
                .into(image);
    }
}
