/*
 * Sends HTTP log lines to the Android log under tag "c", pretty-printing lines that parse as JSON
 * objects.
 */
package com.obrelia.clovergo.data.network;

import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    public static final String TAG = "c";

    public HttpLogger() {
    }

    @Override
    public void log(String message) {
        // Only lines starting with "{" are parsed; a JSON array or a line that fails to parse is
        // logged unchanged.
        if (message.startsWith("{")) {
            // A new ObjectMapper is created for each JSON line.
            ObjectMapper mapper = new ObjectMapper();
            try {
                Object json = mapper.readValue(message, Object.class);
                String indented = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(json);
                Log.d(TAG, indented);
            } catch (IOException e) {
                Log.d(TAG, message);
            }
        } else {
            Log.d(TAG, message);
        }
    }
}
