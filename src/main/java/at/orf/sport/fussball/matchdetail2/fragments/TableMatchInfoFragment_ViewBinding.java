/*
 * Wires the views of a TableMatchInfoFragment's layout into the fragment's fields, and clears
 * those fields again on unbind. The constructor looks up each id under the source view. unbind
 * nulls the same fields so the fragment stops holding the views.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TableMatchInfoFragment_ViewBinding implements Unbinder {
  private TableMatchInfoFragment target;

  public TableMatchInfoFragment_ViewBinding(TableMatchInfoFragment target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, if the id is missing or the view has the wrong
    // type, so the layout must contain all seven ids.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ViewGroup.class);
    target.tableContainer = Utils.findRequiredViewAsType(source, R.id.tableContainer, "field 'tableContainer'", ViewGroup.class);
    target.standings = Utils.findRequiredViewAsType(source, R.id.standings, "field 'standings'", ViewGroup.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewGroup.class);
    // These two are typed as plain View, so no cast check is made.
    target.broadcastNotice = Utils.findRequiredView(source, R.id.broadcastNotice, "field 'broadcastNotice'");
    target.legalNotice = Utils.findRequiredView(source, R.id.legalNotice, "field 'legalNotice'");
  }

  @Override
  public void unbind() {
    TableMatchInfoFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.noData = null;
    target.tableContainer = null;
    target.standings = null;
    target.banner = null;
    target.broadcastNotice = null;
    target.legalNotice = null;
  }
}
