/*
 * Renders a whole standings table inside one list item by managing a pool of TableEntryHolder rows
 * in the entries container. bind first builds the legend, then grows the pool to the entry count,
 * hides surplus rows, toggles the live label, and finally binds each entry to the child at the
 * same index. Rows are never removed, only hidden with GONE, so a table that shrinks and then
 * grows again reuses its inflated views. Each row's holder is stored in the row view's tag, where
 * bindViews reads it back.
 */
package at.orf.sport.fussball.board.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.Standing;
import at.orf.sport.fussball.models.TableEntry;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TableHolder extends BindableViewHolder<Standing> {

    @BindView(R.id.entries) ViewGroup entries;
    @BindView(R.id.legendLayout) ViewGroup legendLayout;
    @BindView(R.id.isLiveTable) TextView isLiveTable;
    private TeamAndPersonClickListener listener;
    /**
     * Created once from the item's context and reused for both table rows and legend items.
     */
    private LayoutInflater inflater;

    public TableHolder(View itemView, TeamAndPersonClickListener teamAndPersonClickListener) {
        super(itemView);
        listener = teamAndPersonClickListener;
        ButterKnife.bind(this, itemView);
        inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void bind(Standing standing) {
        // The legend is built only while its container is empty, so later binds with different
        // entries keep the first legend.
        populateLegend(standing.getItems());
        int entryCount = standing.getItems().size();
        // Growing the pool before binding ensures that bindViews finds a child for every entry
        // index.
        addMissingViews(entryCount);
        hideSpareViews(entryCount);
        showIsLiveTable(standing.isLive());
        bindViews(standing.getItems());
    }

    private void showIsLiveTable(boolean live) {
        if(live) {
            isLiveTable.setVisibility(View.VISIBLE);
        } else {
            isLiveTable.setVisibility(View.GONE);
        }
    }

    private void bindViews(List<TableEntry> tableEntries) {
        int index = 0;
        for(TableEntry entry: tableEntries) {
            // Entry i goes to child i; visibility is reset because hideSpareViews may have hidden
            // this child during an earlier bind.
            View child = entries.getChildAt(index);
            child.setVisibility(View.VISIBLE);
            TableEntryHolder tableEntryHolder = (TableEntryHolder) child.getTag();
            tableEntryHolder.bind(entry);
            index++;
        }
    }

    private void addMissingViews(int entryCount) {
        // Negative or zero when there are already enough children, in which case the loop does not
        // run; e.g. 18 entries and 10 children add 8 rows.
        int childCount = entryCount - entries.getChildCount();

        for(int index = 0; index < childCount; index++) {
            // The stripe color of each new row is chosen from this loop's own index, which starts
            // at zero on every call.
            addViewAndReturnViewHolder(index);
        }
    }

    private void hideSpareViews(int entryCount) {
        // Clamped at zero; e.g. 12 children and 10 entries hide the last 2 children, counting back
        // from the end.
        int spareViews = Math.max(0, entries.getChildCount() - entryCount);

        for(int i = 0; i < spareViews; i++) {
            View spareView = entries.getChildAt(entries.getChildCount() - i - 1);
            spareView.setVisibility(View.GONE);
        }
    }

    private TableEntryHolder addViewAndReturnViewHolder(int index) {

        final View entryView = inflater.inflate(R.layout.item_table_entry, entries, false);

        LinearLayout linearLayout = entryView.findViewById(R.id.rootLayout);

        // Even indices get the blue section color and odd ones white, which gives striped rows;
        // the bit test is the same as index % 2 == 0.
        if((index & 0x0001)==0) {
            linearLayout.setBackgroundColor(entryView.getContext().getResources().getColor(R.color.blue_list_section));
        } else {
            linearLayout.setBackgroundColor(entryView.getContext().getResources().getColor(R.color.white));
        }

        TableEntryHolder viewHolder = new TableEntryHolder(entryView, listener);
        // The tag lets bindViews recover this holder from the child view without keeping a
        // separate list.
        entryView.setTag(viewHolder);
        entries.addView(entryView);
        return viewHolder;
    }

    public void populateLegend(List<TableEntry> tableEntries) {

        // Skipping when children already exist keeps repeated binds from appending duplicate
        // legend items.
        if (legendLayout.getChildCount() == 0) {

            // A LinkedHashMap keeps one legend item per translation, in the order each translation
            // first appears in the table.
            Map<String, View> legendItemMap = new LinkedHashMap<>();

            for (TableEntry entry : tableEntries) {
                // A legend view is inflated for every entry, but only the first one per
                // translation that has a non-empty color string is kept.
                final View view = inflater.inflate(R.layout.item_legend, entries, false);
                TextView text = view.findViewById(R.id.legendText);
                View color = view.findViewById(R.id.legendColor);
                text.setText(entry.getQTypeTranslation());
                try {
                    color.setBackgroundColor(Color.parseColor(entry.getQTypeBGColor()));
                } catch (Exception e) {

                }

                // Duplicates are decided by translation text; an entry with an empty color string
                // adds nothing, so a later entry with the same translation can still claim that
                // slot.
                if(!legendItemMap.containsKey(entry.getQTypeTranslation())) {
                    if(!entry.getQTypeBGColor().equals("")) {
                        legendItemMap.put(entry.getQTypeTranslation(), view);
                    }
                }
            }

            for(String string: legendItemMap.keySet()) {
                legendLayout.addView(legendItemMap.get(string));
            }

            // When there are no usable legend entries, the whole legend area is removed from
            // layout.
            if (legendItemMap.isEmpty()) {
                legendLayout.setVisibility(View.GONE);
            } else {
                legendLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
