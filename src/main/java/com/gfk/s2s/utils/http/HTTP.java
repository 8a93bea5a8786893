/*
 * Static helpers over HttpURLConnection: a GET returning body, server time and the x-location
 * header, POSTs that expect 204, and installation of an on-disk response cache. Each request opens
 * one connection and disconnects it in a finally block, reporting failures as IOException. Server
 * time comes from the Date response header, falling back to dateProvider's time when that header
 * is missing or unparsable.
 */
package com.gfk.s2s.utils.http;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import androidx.core.util.Supplier;

import java.util.TimeZone;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HTTP {

    /**
     * Source of the fallback time; package access lets it be replaced.
     */
    static Supplier<Date> dateProvider = Date::new;

    private HTTP() {
    }

    public static Response get(URL url, boolean useCache) throws IOException {
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        // With useCache the installed HttpResponseCache may serve the response; otherwise the
        // header and flags bypass it.
        if (useCache) {
            con.setUseCaches(true);
            con.setDefaultUseCaches(true);
        } else {
            con.setRequestProperty("Cache-Control", "no-cache, no-store");
            con.setUseCaches(false);
            con.setDefaultUseCaches(false);
        }
        try {
            con.setRequestMethod("GET");
            con.setDoInput(true);
            // Reading a header sends the request, so all request setup must come before this line.
            String xLocation = con.getHeaderField("x-location");

            Response response = new Response();
            response.serverTime = getResponseCalendar(con);
            response.xLocation = xLocation;

            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                response.body = getResponseAsString(con);
                return response;
            } else if (con.getURL().toString().contains("localhost.tracker.example") || con.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                return response;
            } else {
                throw new IOException("Response code " + con.getResponseCode() + " is not 200");
            }
        } finally {
            con.disconnect();
        }
    }

    private static String getResponseAsString(HttpURLConnection con) throws IOException {
        StringBuilder result = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
            String inputLine;
            // readLine strips line terminators, so a multi-line body is joined without line
            // breaks.
            while ((inputLine = in.readLine()) != null) {
                result.append(inputLine);
            }
        }
        return result.toString();
    }

    private static Calendar getResponseCalendar(HttpURLConnection con) {
        String date = con.getHeaderField("Date");
        // Locale.US keeps day and month names English whatever the device locale, matching HTTP
        // date headers.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE',' dd MMM yyyy HH':'mm':'ss Z", Locale.US);
        Calendar serverTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
        try {
            serverTime.setTime(dateFormat.parse(date));
        } catch (ParseException | NullPointerException ex) {
            // In case the 'Date' header is absent, use the device's date and time
            serverTime.setTime(dateProvider.get());
        }
        return serverTime;
    }

    public static void installCache(Context context) {

        try {

            File httpCacheDir = new File(context.getCacheDir(), "s2s-http");
            // 10 * 1024 * 1024 = 10485760 bytes, i.e. a 10 MiB cap.
            long httpCacheSize = 10 * 1024 * 1024;
            HttpResponseCache.install(httpCacheDir, httpCacheSize);

            Log.i("Cache", "HTTP response cache installed!");
        } catch (IOException e) {
         // Failure is only logged, so requests still work, just without a cache.
         Log.i("Cache", "HTTP response cache installation failed:" + e);
        }
    }


    public static void post(URL url, String params) throws IOException {
        sendPost(url, params, "application/x-www-form-urlencoded");
    }

    public static void postJSON(URL url, String jsonData) throws IOException {
        sendPost(url, jsonData, "application/json; utf-8");
    }

    /**
     * The body is always written as UTF-8; any status other than 204, including 200, raises
     * IOException.
     */
    private static void sendPost(URL url, String params, String contentType) throws IOException {
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        try {
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", contentType);
            con.setDoOutput(true);

            // Closing the writer before getResponseCode completes the request body.
            try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"))) {
                writer.write(params);
            }

            if (con.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                return;
            } else {
                throw new IOException("Response code " + con.getResponseCode() + " is not 204");
            }
        } finally {
            con.disconnect();
        }
    }

}
