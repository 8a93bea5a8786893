/*
 * Shows one programme-guide section as a heading built from the section's date string, followed by
 * one row per item inside the epgs container. Rows are reused across binds. bind first grows the
 * container to the item count, then hides surplus rows, and then binds each item to the row at the
 * same index. Each row's EpgItemHolder is stored as the row view's tag, and both click listeners
 * given to the constructor are passed to every new row.
 */
package at.orf.sport.fussball.epg.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.models.Epg;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class EpgSectionHolder extends BindableViewHolder<Epg> {

    private LivestreamClickListener livestreamClickListener;
    private MatchDetailClickListener matchDetailClickListener;

    @BindView(R.id.category)
    TextView category;

    @BindView(R.id.epgs)
    ViewGroup epgs;

    private LayoutInflater inflater;

    public EpgSectionHolder(View itemView, MatchDetailClickListener matchDetailClickListener,
                     LivestreamClickListener livestreamClickListener) {
        super(itemView);
        this.matchDetailClickListener = matchDetailClickListener;
        this.livestreamClickListener = livestreamClickListener;
        // category and epgs are filled by this call, so it must run before bind is used.
        ButterKnife.bind(this, itemView);
        inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void bind(Epg item) {
        category.setText(item.getProgramDateString());
        int itemCount = item.getItems().size();
        // Rows are added first so bindViews finds a child at every index. Hiding first is harmless
        // because bindViews makes the used rows visible again; for example, with 5 rows and 3
        // items, rows 3 and 4 are hidden and rows 0 to 2 are shown and bound.
        addMissingViews(itemCount);
        hideSpareViews(itemCount);
        bindViews(item.getItems());
    }

    private void bindViews(List<EpgItem> items) {
        int index = 0;
        for (EpgItem item : items) {
            View view = epgs.getChildAt(index);
            view.setVisibility(View.VISIBLE);
            ((EpgItemHolder) view.getTag()).bind(item, false);
            index++;
        }
    }

    private void addMissingViews(int itemCount) {
        // Zero or negative when enough rows already exist, in which case the loop adds nothing.
        int missingViews = itemCount - epgs.getChildCount();
        for (int i = 0; i < missingViews; i++) {
            addViewAndReturnViewHolder();
        }
    }

    private void hideSpareViews(int itemCount) {
        int spareViewCount = Math.max(0, epgs.getChildCount() - itemCount);
        for (int i = 0; i < spareViewCount; i++) {
            // Counts back from the last child, hiding the trailing spareViewCount rows.
            epgs.getChildAt(epgs.getChildCount() - i -1).setVisibility(View.GONE);
        }
    }

    private EpgItemHolder addViewAndReturnViewHolder() {
        // Passing false returns the inflated row itself; addView attaches it afterwards.
        View view = inflater.inflate(R.layout.item_epg, epgs, false);
        EpgItemHolder holder = new EpgItemHolder(view, matchDetailClickListener, livestreamClickListener);
        view.setTag(holder);
        epgs.addView(view);
        return holder;
    }
}
