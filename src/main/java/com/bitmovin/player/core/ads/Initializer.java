package com.bitmovin.player.core.ads;

/**
 * Single-step start hook for ad components.
 */
public interface Initializer {
    void start();
}
