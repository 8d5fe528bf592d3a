package org.opencv.features2d;

import org.opencv.core.Mat;
import org.opencv.core.MatOfKeyPoint;

/**
 * Stand-in for OpenCV 3's DescriptorExtractor, which OpenCV 4 dropped: it hands on to OpenCV 4's
 * ORB, the only extractor this project asks for.
 */
public class DescriptorExtractor {

    public static final int ORB = 3;

    private final Feature2D mExtractor;

    private DescriptorExtractor(Feature2D extractor) {
        mExtractor = extractor;
    }

    /**
     * extractorType is ignored, so every type gives ORB.
     */
    public static DescriptorExtractor create(int extractorType) {
        return new DescriptorExtractor(org.opencv.features2d.ORB.create());
    }

    public void compute(Mat image, MatOfKeyPoint keypoints, Mat descriptors) {
        mExtractor.compute(image, keypoints, descriptors);
    }
}
