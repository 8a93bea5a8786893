/*
 * Dagger factory with no dependencies that creates a new ReplaceContentDurationCalculator on every
 * get(). The factory itself is a singleton reached through getInstance.
 */
package com.bitmovin.player.core.ads2;

import dagger.internal.Factory;

public final class AdTrackerFactory implements Factory<ReplaceContentDurationCalculator> {
  @Override
  public ReplaceContentDurationCalculator get() {
    return createTracker();
  }

  public static AdTrackerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ReplaceContentDurationCalculator createTracker() {
    return new ReplaceContentDurationCalculator();
  }

  /**
   * The singleton is created lazily by the class loader on the first getInstance call.
   */
  private abstract static class InstanceHolder {
    static final AdTrackerFactory INSTANCE = new AdTrackerFactory();
  }
}
