/*
 * Binds a BoardGroup to a row. It shows the phase name as the title, in the group's font colour or
 * in white, and loads the league logo and an optional background image with Glide. A click passes
 * the bound group to the listener. isInOverview is fixed at construction and only picks the
 * fallback background.
 */
package at.orf.sport.fussball.board.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.BoardGroupClickListener;
import at.orf.sport.fussball.models.BoardGroup;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class BoardGroupHolder extends BindableViewHolder<BoardGroup> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;
    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;
    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;

    private Bus bus;
    private BoardGroupClickListener listener;
    private boolean isInOverview;

    BoardGroup boardGroup;

    public BoardGroupHolder(View itemView, boolean isInOverview, BoardGroupClickListener listener) {
        super(itemView);

        this.bus = OttoBus.get();
        this.listener = listener;
        this.isInOverview = isInOverview;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rootLayout)
    public void onClickSeasonCompetition() {
        if (this.listener != null) {
            this.listener.onBoardGroupClicked(boardGroup);
        }
    }

    @Override
    public void bind(BoardGroup item) {
        // Set first because every helper below reads boardGroup.
        boardGroup = item;
        setTitle();
        setTitleColor();
        loadImage();
        loadBackgroundImage();
    }

    private void loadImage() {
        Glide.with(leagueLogo.getContext())
                .load(boardGroup.getGroupImage())
                .into(this.leagueLogo);
    }

    private void setTitleColor() {
        if (boardGroup.hasCustomFontColor()) {
            // Color.parseColor accepts strings such as "#FF0000" and throws
            // IllegalArgumentException on ones it cannot parse. The else branch resets the title
            // to opaque white, so a recycled row drops the previous colour.
            this.title.setTextColor(Color.parseColor(boardGroup.getFontColor()));
        } else {
            this.title.setTextColor(0xFFFFFFFF);
        }
    }

    private void loadBackgroundImage() {
        // Only the empty string selects the fallback; any other value goes to Glide. Both branches
        // set the background and the visibility, because a recycled row may still show the
        // previous group's state.
        if (!"".equals(boardGroup.getBackgroundImage())) {
            Glide
                    .with(this.backgroundImage.getContext())
                    .load(boardGroup.getBackgroundImage())
                    .into(this.backgroundImage);
            // Resource 0 removes the root background while the image is shown.
            rootLayout.setBackgroundResource(0);
            this.backgroundImage.setVisibility(View.VISIBLE);
        } else {
            setInitialItemBackground();
            this.backgroundImage.setVisibility(View.GONE);
        }
    }

    private void setInitialItemBackground() {
        // Rows in the overview get a ripple drawable; other rows get the plain primary colour.
        if (this.isInOverview) {
            rootLayout.setBackgroundResource(R.drawable.ripple_secondary);
        } else {
            rootLayout.setBackgroundResource(R.color.primary);
        }
    }

    private void setTitle() {
        this.title.setText(boardGroup.getPhaseName());
    }

}
