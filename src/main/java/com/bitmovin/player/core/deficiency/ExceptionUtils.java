/*
 * Static helpers that inspect a throwable's cause chain: isNetworkError runs hasMatchingCause with
 * a network-exception predicate, and isDiskFull checks the root cause from getRootCause for an
 * ENOSPC errno.
 */
package com.bitmovin.player.core.deficiency;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.net.ConnectException;
import java.net.UnknownHostException;

public abstract class ExceptionUtils {

    public interface ThrowableMatcher {
        boolean matches(Object obj);
    }

    /**
     * Tests the throwable itself first, then each cause in turn; for example, an IOException
     * wrapping a ConnectException returns true on the second step under isNetworkError. The
     * throwable must not be null.
     */
    public static final boolean hasMatchingCause(Throwable throwable, ThrowableMatcher condition) {
        Throwable current;
        Throwable next = throwable;
        // Walks the cause chain, stopping if it loops back to the original throwable.
        while (true) {
            current = next;
            if (condition.matches(current)) {
                return true;
            }
            if (current.getCause() == null) {
                return false;
            }
            next = current.getCause();
            if (next == throwable) {
                return false;
            }
        }
    }

    public static final boolean isNetworkError(Throwable throwable) {
        return hasMatchingCause(throwable, ExceptionUtils::isNetworkException);
    }

    private static final boolean isNetworkException(Object it) {
        return (it instanceof UnknownHostException) || (it instanceof ConnectException);
    }

    /**
     * A null input gives false. An ErrnoException root cause decides by its errno alone, so the
     * message text is checked only when the root is some other type.
     */
    public static final boolean isDiskFull(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        Throwable rootCause = getRootCause(throwable);
        if (rootCause instanceof ErrnoException) {
            return ((ErrnoException) rootCause).errno == OsConstants.ENOSPC;
        }
        return throwable.getMessage() != null && throwable.getMessage().contains("ENOSPC");
    }

    /**
     * Returns the input itself when it has no cause; otherwise it follows getCause to the last
     * link, stopping early at a link whose cause is the input.
     */
    public static final Throwable getRootCause(Throwable throwable) {
        Throwable current;
        Throwable next = throwable;
        while (true) {
            current = next;
            if (current.getCause() == null) {
                break;
            }
            next = current.getCause();
            if (next == throwable) {
                break;
            }
        }
        return current;
    }
}
