/*
 * Checks ImageMatchingHandler.match on 200x200 single-channel images. It must score 0 when either
 * image is null or has no keypoints, exactly 1 for an image against itself, and under 0.8 for two
 * unrelated noise images. The OpenCV natives load before each test.
 */
package it.mirifen.giococalcio.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageMatchingHandlerTest {

    private final ImageMatchingHandler handler = new ImageMatchingHandler();

    @Before
    public void loadOpenCV() {
        // Every test builds Mats, and a Mat needs the natives, so a failed load stops here with a
        // plain assertion failure instead of a link error later.
        assertTrue(OpenCVLoader.initDebug());
    }

    /** Grey noise: many ORB keypoints, whose descriptors lie far from those of other noise. */
    private static Mat noise(long seed) {
        byte[] pixels = new byte[200 * 200];
        // A fixed seed gives the same pixels on every run, so noise(1) called twice yields equal
        // images and the scores are repeatable.
        new Random(seed).nextBytes(pixels);
        Mat mat = new Mat(200, 200, CvType.CV_8UC1);
        mat.put(0, 0, pixels);
        return mat;
    }

    @Test
    public void scoresZeroForANullImageOrOneWithoutKeypoints() {
        Mat flat = new Mat(200, 200, CvType.CV_8UC1, new Scalar(128));

        assertEquals(0f, handler.match(null, noise(1)), 0f);
        assertEquals(0f, handler.match(noise(1), null), 0f);
        assertEquals(0f, handler.match(flat, noise(1)), 0f);
        assertEquals(0f, handler.match(noise(1), flat), 0f);
    }

    @Test
    public void scoresOneForAnImageAgainstItself() {
        Mat image = noise(1);

        assertEquals(1f, handler.match(image, image), 0f);
    }

    @Test
    public void scoresBelowTheThresholdWhenMatchesLieBeyondTheDistanceLimit() {
        assertTrue(handler.match(noise(1), noise(2)) < 0.8f);
    }
}
