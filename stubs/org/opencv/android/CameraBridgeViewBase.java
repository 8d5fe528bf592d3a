package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.opencv.core.Mat;

/**
 * Stand-in for OpenCV's camera view. There is no camera device here: frames reach the listener
 * through deliverAndDrawFrame while the view is enabled, and nothing is drawn.
 */
public abstract class CameraBridgeViewBase extends SurfaceView {

    private CvCameraViewListener2 mListener;
    private boolean mEnabled;

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(CvCameraViewFrame inputFrame);
    }

    public interface CvCameraViewFrame {
        Mat rgba();
    }

    public void setCvCameraViewListener(CvCameraViewListener2 listener) {
        mListener = listener;
    }

    public void enableView() {
        if (!mEnabled) {
            mEnabled = true;
            // Reports the view's own size at once; the library reports the camera frame size after
            // the camera opens.
            mListener.onCameraViewStarted(getWidth(), getHeight());
        }
    }

    public void disableView() {
        if (mEnabled) {
            mEnabled = false;
            mListener.onCameraViewStopped();
        }
    }

    /** Hands a camera frame to the listener while the view is enabled. */
    public void deliverAndDrawFrame(CvCameraViewFrame frame) {
        if (mEnabled) {
            mListener.onCameraFrame(frame);
        }
    }
}
