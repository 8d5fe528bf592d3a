package org.opencv.android;

/**
 * Stand-in for OpenCV's Android loader callback: the status codes and the one method called here.
 */
public interface LoaderCallbackInterface {

    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
