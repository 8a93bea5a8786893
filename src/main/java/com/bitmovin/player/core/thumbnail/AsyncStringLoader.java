/*
 * Suspending string loader. From Kotlin, loadString is a suspend function that takes one String.
 */
package com.bitmovin.player.core.thumbnail;

import kotlin.coroutines.Continuation;

public interface AsyncStringLoader {
    Object loadString(String str, Continuation continuation);
}
