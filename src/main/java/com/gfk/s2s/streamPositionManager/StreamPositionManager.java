package com.gfk.s2s.streamPositionManager;

import com.gfk.s2s.collector.Collector;
import com.gfk.s2s.s2sagent.StreamPositionCallback;

import java.util.Objects;

public class StreamPositionManager {

    private Collector collector;


    public StreamPositionManager(Collector collector) {
        this.collector = collector;
    }

    /**
     * Returns a callback supplying the live Extended Stream Position, taken from the collector's offset time.
     *
     * @return the Extended Stream Position callback.
     */
    public IStreamPositionCallback getExtendedStreamPositionCallbackLive() {
        // The collector is checked for null when the callback is created, not each time the
        // callback is invoked.
        return Objects.requireNonNull(collector)::getTimeWithOffset;
    }

    /**
     * Returns a callback supplying the on-demand Extended Stream Position.
     * Positions below 1000 are reported as 0.
     *
     * @return the Extended Stream Position callback.
     */
    public IStreamPositionCallback getExtendedStreamPositionCallbackOnDemand(StreamPositionCallback callback) {
        return () -> {
            // Round-trips through String so any numeric type the callback returns becomes a long;
            // a non-numeric value throws NumberFormatException.
            long extendedStreamPosition = Long.parseLong(String.valueOf(callback.onCallback()));
            return extendedStreamPosition < 1000 ? 0 : extendedStreamPosition;
        };
    }

}
