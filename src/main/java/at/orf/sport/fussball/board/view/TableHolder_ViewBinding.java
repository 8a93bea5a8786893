/*
 * Resolves the three container views that a TableHolder needs as required views, so a layout
 * missing one fails in the constructor with the field named. No click handler is wired here;
 * unbind nulls the fields once and throws IllegalStateException if called again.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TableHolder_ViewBinding implements Unbinder {
    private TableHolder target;

    @UiThread
    public TableHolder_ViewBinding(TableHolder target, View source) {
        this.target = target;

        target.entries = Utils.findRequiredViewAsType(source, R.id.entries, "field 'entries'", ViewGroup.class);
        target.legendLayout = Utils.findRequiredViewAsType(source, R.id.legendLayout, "field 'legendLayout'", ViewGroup.class);
        target.isLiveTable = Utils.findRequiredViewAsType(source, R.id.isLiveTable, "field 'isLiveTable'", TextView.class);
    }

    @Override
    public void unbind() {
        TableHolder target = this.target;
        // Clearing target first is what marks this binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.entries = null;
        target.legendLayout = null;
        target.isLiveTable = null;
    }
}
