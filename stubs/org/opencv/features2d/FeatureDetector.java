package org.opencv.features2d;

import org.opencv.core.Mat;
import org.opencv.core.MatOfKeyPoint;

/**
 * Stand-in for OpenCV 3's FeatureDetector, which OpenCV 4 dropped: it hands on to OpenCV 4's ORB,
 * the only detector this project asks for.
 */
public class FeatureDetector {

    public static final int ORB = 5;

    private final Feature2D mDetector;

    private FeatureDetector(Feature2D detector) {
        mDetector = detector;
    }

    /**
     * detectorType is ignored, so every type gives ORB.
     */
    public static FeatureDetector create(int detectorType) {
        return new FeatureDetector(org.opencv.features2d.ORB.create());
    }

    public void detect(Mat image, MatOfKeyPoint keypoints) {
        mDetector.detect(image, keypoints);
    }
}
