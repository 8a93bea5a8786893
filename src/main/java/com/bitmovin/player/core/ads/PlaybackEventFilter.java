/*
 * Classifies player event classes by membership in a fixed list of six playback event KClasses.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.event.PlayerEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class PlaybackEventFilter {
    // Events that belong to regular playback progress
    private static final List playbackEvents = CollectionsKt.listOf(new KClass[]{Reflection.getOrCreateKotlinClass(PlayerEvent.Play.class), Reflection.getOrCreateKotlinClass(PlayerEvent.Playing.class), Reflection.getOrCreateKotlinClass(PlayerEvent.Paused.class), Reflection.getOrCreateKotlinClass(PlayerEvent.TimeChanged.class), Reflection.getOrCreateKotlinClass(PlayerEvent.StallStarted.class), Reflection.getOrCreateKotlinClass(PlayerEvent.StallEnded.class)});

    /**
     * True for any class outside the list; for example, TimeChanged gives false.
     */
    public static final boolean isNotPlaybackEvent(KClass kClass) {
        return isNotInPlaybackEvents(kClass);
    }

    /**
     * The list has six entries, so the search is linear. It relies on KClass equality, so a
     * subclass of a listed event does not match and counts as a non-playback event.
     */
    private static final boolean isNotInPlaybackEvents(KClass kClass) {
        return !CollectionsKt.contains(playbackEvents, kClass);
    }
}
