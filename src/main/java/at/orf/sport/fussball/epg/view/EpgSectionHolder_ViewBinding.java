/*
 * Fills the two view fields of an EpgSectionHolder from source by id and nulls them on unbind;
 * each lookup throws if its id is missing or the view has the wrong type.
 */
package at.orf.sport.fussball.epg.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EpgSectionHolder_ViewBinding implements Unbinder {
    private EpgSectionHolder target;

    public EpgSectionHolder_ViewBinding(EpgSectionHolder target, View source) {
        this.target = target;

        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
        target.epgs = Utils.findRequiredViewAsType(source, R.id.epgs, "field 'epgs'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        EpgSectionHolder target = this.target;
        // Calling unbind twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.category = null;
        target.epgs = null;
    }
}
