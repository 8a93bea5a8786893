/*
 * Callback that receives an ErrorCategory with a text message for each error.
 */
package com.bitmovin.player.core.deficiency;

public interface ErrorCategoryListener {
    void onError(ErrorCategory errorCategory, String message);
}
