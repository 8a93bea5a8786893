// Stand-in for the GfK/Sensic s2s SDK's Response (no public artifact): only what this project calls.
package com.gfk.s2s.utils.http;

import java.util.Calendar;

/** Result of {@link HTTP#get}: server time, the x-location header and the body (null unless 200). */
public class Response {
    public Calendar serverTime;
    public String xLocation;
    public String body;
}
