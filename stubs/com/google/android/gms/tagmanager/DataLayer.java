package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tag Manager's data layer: there is no Tag Manager server here, so each pushed event
 * and its map are logged.
 */
public class DataLayer {

    /** Builds a map from alternating keys and values. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Odd-length input throws ArrayIndexOutOfBoundsException here, not the library's
        // IllegalArgumentException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
        Log.i("DataLayer", eventName + " " + update);
    }
}
