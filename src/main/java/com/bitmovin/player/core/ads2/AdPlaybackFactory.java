/*
 * Dagger factory that builds an AdBreakController2 from six dependencies. These are the player
 * store, the event emitter, a playback time provider, the playback service, a
 * replace-content-duration policy and a replace-content-duration calculator. Several field names
 * do not match the type they supply. Each get() resolves every provider and constructs a new
 * controller.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.core.ImaDependencyFactory.EventEmitter3;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback2.PlaybackTimeProvider;
import com.bitmovin.player.core.state.PlayerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdPlaybackFactory implements Factory<AdBreakController2> {
  private final Provider<PlayerStore> playerProvider;

  private final Provider<EventEmitter3> eventProvider;

  /**
   * Supplies the PlaybackTimeProvider, despite the field name.
   */
  private final Provider<PlaybackTimeProvider> adProvider;

  /**
   * Supplies the PlaybackService, despite the field name.
   */
  private final Provider<PlaybackService> configProvider;

  /**
   * Supplies the DefaultReplaceContentDurationPolicy, which AdPlayerFactory in this package
   * creates without dependencies.
   */
  private final Provider<DefaultReplaceContentDurationPolicy> clientProvider;

  /**
   * Supplies the ReplaceContentDurationCalculator, which AdTrackerFactory in this package creates
   * without dependencies.
   */
  private final Provider<ReplaceContentDurationCalculator> trackerProvider;

  private AdPlaybackFactory(Provider<PlayerStore> playerProvider,
      Provider<EventEmitter3> eventProvider, Provider<PlaybackTimeProvider> adProvider,
      Provider<PlaybackService> configProvider,
      Provider<DefaultReplaceContentDurationPolicy> clientProvider,
      Provider<ReplaceContentDurationCalculator> trackerProvider) {
    this.playerProvider = playerProvider;
    this.eventProvider = eventProvider;
    this.adProvider = adProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Resolves the providers in constructor order, and the new controller receives them
   * positionally.
   */
  @Override
  public AdBreakController2 get() {
    return newInstance(playerProvider.get(), eventProvider.get(), adProvider.get(), configProvider.get(), clientProvider.get(), trackerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AdPlaybackFactory create(Provider<PlayerStore> playerProvider,
      Provider<EventEmitter3> eventProvider, Provider<PlaybackTimeProvider> adProvider,
      Provider<PlaybackService> configProvider,
      Provider<DefaultReplaceContentDurationPolicy> clientProvider,
      Provider<ReplaceContentDurationCalculator> trackerProvider) {
    return new AdPlaybackFactory(playerProvider, eventProvider, adProvider, configProvider, clientProvider, trackerProvider);
  }

  /**
   * The positional order here must match the AdBreakController2 constructor, because two
   * parameters of the same type would not be caught if swapped.
   */
  public static AdBreakController2 newInstance(PlayerStore playerProvider,
      EventEmitter3 eventProvider, PlaybackTimeProvider adProvider, PlaybackService configProvider,
      DefaultReplaceContentDurationPolicy clientProvider,
      ReplaceContentDurationCalculator trackerProvider) {
    return new AdBreakController2(playerProvider, eventProvider, adProvider, configProvider, clientProvider, trackerProvider);
  }
}
