/*
 * Toolbar layout that shows the channel logo, the titles and the start time of the first item of a
 * program guide received over the shared Otto bus. register() subscribes it to the bus and
 * unregister() removes it. While it is registered, a ToolbarDataLoadedEvent stores the event's sub
 * guide and refreshes the views. The settings button posts a SettingsButtonClickEvent for other
 * subscribers to handle.
 */
package at.orf.sport.fussball.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.events.LoadingToolbarDataFailedEvent;
import at.orf.sport.fussball.events.SettingsButtonClickEvent;
import at.orf.sport.fussball.events.ToolbarDataLoadedEvent;
import at.orf.sport.fussball.models.Epg;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ToolBarMatchDisplay extends LinearLayout {

  @BindView(R.id.channelLogo)
  ImageView channelLogo;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.mainTitle)
  TextView mainTitle;
  @BindView(R.id.date)
  TextView date;
  private Epg epg;
  private Bus bus = OttoBus.get();

  public ToolBarMatchDisplay(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public void register() {
    bus.register(this);
  }

  public void unregister() {
    bus.unregister(this);
  }

  private void init(Context context, AttributeSet attrs) {
    // Inflating with attachToRoot true makes this layout the parent, so binding against this finds
    // the child views.
    LayoutInflater.from(context).inflate(R.layout.toolbar_display2, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Needs epg to be set, which onToolbarDataLoaded does before it calls this; a guide with no
   * items leaves the views unchanged.
   */
  public void updateUi() {
    EpgItem firstEpgElement = getFirstEpgItem();
    if (firstEpgElement != null) {
      Glide.with(getContext()).load(firstEpgElement.getChannelImageInvertedPath()).into(channelLogo);
      mainTitle.setText(firstEpgElement.getMainTitle());
      title.setText(firstEpgElement.getTitle());
      if (epg.getProgramDate() != null) {
        // Shows the day abbreviation and day.month. followed by the HH:mm start time from
        // getStartString; the date view is left unchanged when the guide has no program date.
        date.setText(epg.getProgramDate().toString("EE dd.MM.") + " " + getStartString(firstEpgElement));
      }
    }
  }

  private EpgItem getFirstEpgItem() {
    EpgItem firstEpgElement = null;
    if (!epg.getItems().isEmpty()) {
      firstEpgElement = (EpgItem) epg.getItems().get(0);
    }
    return firstEpgElement;
  }

  public String getStartString(EpgItem epgItem) {
    return epgItem.getStartBC().toString("HH:mm");
  }

  @OnClick(R.id.settingsButton)
  void onSettingsButtonClick() {
    bus.post(new SettingsButtonClickEvent());
  }

  @Subscribe
  public void onToolbarDataLoaded(ToolbarDataLoadedEvent event) {
    epg = event.getSubEpg();
    updateUi();
  }

  @Subscribe
  public void onLoadingToolbarDataFailed(LoadingToolbarDataFailedEvent event) {
  }
}
