// Stand-in for the GfK/Sensic s2s SDK's IHttpClientCallback (no public artifact): only what this project calls.
package com.gfk.s2s.utils;

/** Told whether a POST succeeded. */
public interface IHttpClientCallback {
    void onCompletion(boolean success);
}
