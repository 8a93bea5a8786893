/*
 * Connects the fragment's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each id under the given root, fails if any is missing, and casts three of
 * them to ViewGroup. unbind nulls all thirteen fields, may run only once, and afterwards the
 * fragment's methods find null views.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GeneralMatchInfoFragment_ViewBinding implements Unbinder {
  private GeneralMatchInfoFragment target;

  public GeneralMatchInfoFragment_ViewBinding(GeneralMatchInfoFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the layout.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ViewGroup.class);
    target.penaltyLayout = Utils.findRequiredView(source, R.id.penaltyLayout, "field 'penaltyLayout'");
    target.goalsLayout = Utils.findRequiredView(source, R.id.goalsLayout, "field 'goalsLayout'");
    target.topChanceLayout = Utils.findRequiredView(source, R.id.topChanceLayout, "field 'topChanceLayout'");
    target.tvThekStripLayout = Utils.findRequiredView(source, R.id.tvThekStripLayout, "field 'tvThekStripLayout'");
    target.cardsLayout = Utils.findRequiredView(source, R.id.cardsLayout, "field 'cardsLayout'");
    target.peopleLayout = Utils.findRequiredView(source, R.id.peopleLayout, "field 'peopleLayout'");
    target.substitutesLayout = Utils.findRequiredView(source, R.id.substitutesLayout, "field 'substitutesLayout'");
    // The field name differs from the id: locationAndRefereeLayout is bound to
    // R.id.locationAndReferee.
    target.locationAndRefereeLayout = Utils.findRequiredView(source, R.id.locationAndReferee, "field 'locationAndRefereeLayout'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewGroup.class);
    target.broadcastNotice = Utils.findRequiredView(source, R.id.broadcastNotice, "field 'broadcastNotice'");
    target.legalNotice = Utils.findRequiredView(source, R.id.legalNotice, "field 'legalNotice'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    GeneralMatchInfoFragment target = this.target;
    // A second call throws rather than clearing twice; target is set to null before the fields so
    // this binding no longer refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.penaltyLayout = null;
    target.goalsLayout = null;
    target.topChanceLayout = null;
    target.tvThekStripLayout = null;
    target.cardsLayout = null;
    target.peopleLayout = null;
    target.substitutesLayout = null;
    target.locationAndRefereeLayout = null;
    target.banner = null;
    target.broadcastNotice = null;
    target.legalNotice = null;
    target.rootLayout = null;
  }
}
