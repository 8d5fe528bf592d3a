package org.opencv.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for OpenCV's Android loader. The natives come from the org.openpnp:opencv package; there
 * is no OpenCV Manager app to bind to here.
 */
public class OpenCVLoader {

    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    /** Loads the packaged natives; says whether it could. */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            Log.e("OpenCVLoader", "cannot load OpenCV", e);
            return false;
        }
    }

    /** No OpenCV Manager here: the callback hears INIT_FAILED. */
    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
        return false;
    }
}
