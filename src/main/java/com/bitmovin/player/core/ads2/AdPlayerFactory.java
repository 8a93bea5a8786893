/*
 * Dagger factory with no dependencies that creates a new DefaultReplaceContentDurationPolicy on
 * every get(). The factory itself is a singleton reached through getInstance.
 */
package com.bitmovin.player.core.ads2;

import dagger.internal.Factory;

public final class AdPlayerFactory implements Factory<DefaultReplaceContentDurationPolicy> {
  @Override
  public DefaultReplaceContentDurationPolicy get() {
    return createPlayer();
  }

  public static AdPlayerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultReplaceContentDurationPolicy createPlayer() {
    return new DefaultReplaceContentDurationPolicy();
  }

  /**
   * Holder idiom: the class loader creates INSTANCE once, on the first getInstance call, without
   * explicit locking.
   */
  private abstract static class InstanceHolder {
    static final AdPlayerFactory INSTANCE = new AdPlayerFactory();
  }
}
