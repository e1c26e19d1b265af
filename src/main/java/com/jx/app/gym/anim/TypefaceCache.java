/*
 * Loads each typeface from the app's assets once per path and keeps it in a static Hashtable
 * shared by all callers. The whole check, load and store runs under a lock on the map, so callers
 * running in parallel load a given path only once.
 */
package com.jx.app.gym.anim;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class TypefaceCache {

    private static final String TAG = "Typefaces";

    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();


    public static Typeface getTypeface(Context context, String assetPath) {
        synchronized (typefaceCache) {
            // A null assetPath makes the Hashtable throw NullPointerException here, outside the
            // try.
            if (!typefaceCache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), assetPath);
                    typefaceCache.put(assetPath, t);
                } catch (Exception e) {
                    Log.e(TAG, "Could not get typeface '" + assetPath + "' because " + e.getMessage());
                    // Failures are not cached, so the next call for the same path tries the load
                    // again.
                    return null;
                }
            }
            return typefaceCache.get(assetPath);
        }
    }
}
