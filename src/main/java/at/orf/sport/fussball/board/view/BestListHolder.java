/*
 * Binds a BestList to a row and shows its title. A tap on the root layout passes the list's
 * competition id, season id, key, title, image and tab visibility to the click listener.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.board.models.BestList;
import at.orf.sport.fussball.interfaces.BestListClickListener;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

public class BestListHolder extends BindableViewHolder<BestList> {

    BestList bestList;

    @BindView(R.id.title)
    TextView title;

    private Bus bus;
    private BestListClickListener bestListClickListener;

    public BestListHolder(View itemView, BestListClickListener bestListClickListener) {
        super(itemView);
        this.bus = OttoBus.get();

        this.bestListClickListener = bestListClickListener;
        // ButterKnife.bind fills title and wires the root layout's click to
        // onClickSeasonCompetition.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rootLayout)
    public void onClickSeasonCompetition() {
        // With a null listener, taps do nothing. Otherwise bestList must already have been set by
        // bind.
        if (this.bestListClickListener != null) {
            this.bestListClickListener.onBestListItemClicked(bestList.getCompetitionId(),
                    bestList.getSeasonId(),
                    bestList.getKey(),
                    bestList.getTitle(),
                    bestList.getCompetitionImage(),
                    bestList.getTabVisibility());
        }
    }

    @Override
    public void bind(BestList item) {
        // Kept for the click handler, which reads it later.
        bestList = item;
        title.setText(item.getTitle());
    }

}
