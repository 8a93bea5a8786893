/*
 * Disposable source of quartile events, exposed as a shared flow.
 */
package com.bitmovin.player.core.quartile;

import com.bitmovin.player.base.internal.Disposable;

import kotlinx.coroutines.flow.SharedFlow;

public interface QuartileEvents extends Disposable {
    SharedFlow getEvents();
}
