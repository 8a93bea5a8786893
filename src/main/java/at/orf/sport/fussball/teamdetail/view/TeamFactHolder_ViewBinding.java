/*
 * Connects a TeamFactHolder to its layout: the constructor finds the required text and image views
 * under source, casts them to their types and stores them in the holder's fields, and unbind nulls
 * those fields and drops the holder.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeamFactHolder_ViewBinding implements Unbinder {
    private TeamFactHolder target;

    public TeamFactHolder_ViewBinding(TeamFactHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        TeamFactHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.image = null;
    }
}
