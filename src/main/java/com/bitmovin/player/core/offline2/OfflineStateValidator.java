/*
 * Rejects an offline entry action that the entry's current state forbids by throwing
 * IllegalOperationException; the public validateTransition delegates to checkTransition. Download
 * is refused while Downloading or once Downloaded, and Delete is refused when NotDownloaded or
 * already Deleting.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.deficiency.exception.IllegalOperationException;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

import kotlin.NoWhenBranchMatchedException;

public abstract class OfflineStateValidator {
    /**
     * Returns normally for every pair not named in a throw; for example, (Downloaded, Delete)
     * passes while (Downloaded, Download) throws.
     */
    private static final void checkTransition(OfflineOptionEntryState offlineOptionEntryState, OfflineOptionEntryAction offlineOptionEntryAction) throws IllegalOperationException {
        // A null state throws NullPointerException here before any case is checked.
        switch (offlineOptionEntryState) {
            case Downloading:
                if (offlineOptionEntryAction == OfflineOptionEntryAction.Download) {
                    throw new IllegalOperationException("It is not possible to download an asset that is already being downloaded");
                }
                return;
            case Downloaded:
                if (offlineOptionEntryAction == OfflineOptionEntryAction.Download) {
                    throw new IllegalOperationException("It is not possible to download an already downloaded asset");
                }
                return;
            // Suspended, like Failed below, accepts any action.
            case Suspended:
                return;
            case NotDownloaded:
                if (offlineOptionEntryAction == OfflineOptionEntryAction.Delete) {
                    throw new IllegalOperationException("It is not possible to delete an asset that is not downloaded");
                }
                return;
            case Deleting:
                if (offlineOptionEntryAction == OfflineOptionEntryAction.Delete) {
                    throw new IllegalOperationException("It is not possible to delete an asset that is already being deleted");
                }
                return;
            case Failed:
                return;
            // Reached only by an enum constant outside the listed cases, and reported as Kotlin's
            // NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final void validateTransition(OfflineOptionEntryState offlineOptionEntryState, OfflineOptionEntryAction offlineOptionEntryAction) throws IllegalOperationException {
        checkTransition(offlineOptionEntryState, offlineOptionEntryAction);
    }
}
