// Stand-in for the GfK/Sensic s2s SDK's ITransmitter (no public artifact): only what this project calls.
package com.gfk.s2s.transmitter;

import com.gfk.s2s.builder.request.IRequest;

/** Sends measurement requests. */
public interface ITransmitter {
    void sendRequest(IRequest request);
}
