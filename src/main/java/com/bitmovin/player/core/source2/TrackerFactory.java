/*
 * Dagger factory with no dependencies that creates a new SubtitleMediaSourceFactoryProvider on
 * every get(). The factory itself is a singleton reached through getInstance.
 */
package com.bitmovin.player.core.source2;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<SubtitleMediaSourceFactoryProvider> {
  @Override
  public SubtitleMediaSourceFactoryProvider get() {
    return createTracker();
  }

  public static TrackerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SubtitleMediaSourceFactoryProvider createTracker() {
    return new SubtitleMediaSourceFactoryProvider();
  }

  /**
   * Holder idiom: the class loader creates the singleton lazily, on the first getInstance call.
   */
  private abstract static class InstanceHolder {
    static final TrackerFactory INSTANCE = new TrackerFactory();
  }
}
