package org.opencv.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for OpenCV's Android loader callback base: its default handling logs the status.
 */
public abstract class BaseLoaderCallback implements LoaderCallbackInterface {

    public BaseLoaderCallback(Context context) {
    }

    @Override
    public void onManagerConnected(int status) {
        // The library instead shows an error dialog on failure.
        Log.e("OpenCVLoader", "OpenCV loading ended with status " + status);
    }
}
