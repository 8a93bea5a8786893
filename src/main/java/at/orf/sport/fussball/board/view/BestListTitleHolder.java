/*
 * Row holder with no data. bind ignores its EmptyModel, so the row shows its inflated layout
 * unchanged on every rebind.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;

import at.orf.sport.fussball.board.models.EmptyModel;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.ButterKnife;

public class BestListTitleHolder extends BindableViewHolder<EmptyModel> {

    public BestListTitleHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EmptyModel item) {

    }
}
