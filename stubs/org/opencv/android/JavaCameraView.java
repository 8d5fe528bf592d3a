package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for OpenCV's Java camera view, the one that activity_main names.
 */
public class JavaCameraView extends CameraBridgeViewBase {

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
