/*
 * Contract for running one linear ad: start it at an optional offset with a completion callback,
 * then skip, pause, resume or dispose it.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.advertising.LinearAdWithId;

import kotlin.jvm.functions.Function1;

public interface AdBreakController extends Disposable {

    void start(LinearAdWithId adId, Double startOffset, Function1 onComplete);

    boolean skip();

    void pause();

    void resume();

}
