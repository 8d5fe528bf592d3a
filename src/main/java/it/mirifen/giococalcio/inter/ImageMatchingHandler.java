package it.mirifen.giococalcio.inter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.DMatch;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDMatch;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.features2d.DescriptorExtractor;
import org.opencv.features2d.DescriptorMatcher;
import org.opencv.features2d.FeatureDetector;

/**
 * Scores how many ORB features of img_1 find a close counterpart in img_2. The result is a share
 * from 0 to 1. It is 0 when either image is null or either image yields no keypoints.
 */
public class ImageMatchingHandler {

    public float match(Mat img_1, Mat img_2) {

        float result;

        if (img_1 == null || img_2 == null) {

            result = 0;

        } else {

            FeatureDetector detector = FeatureDetector.create(FeatureDetector.ORB);
            DescriptorExtractor descriptor = DescriptorExtractor.create(DescriptorExtractor.ORB);

            DescriptorMatcher matcher = DescriptorMatcher.create(DescriptorMatcher.BRUTEFORCE_HAMMING);

            //-- Step 1: Detect the keypoints:
            MatOfKeyPoint keypoints_1 = new MatOfKeyPoint();
            MatOfKeyPoint keypoints_2 = new MatOfKeyPoint();
            detector.detect(img_1, keypoints_1);
            detector.detect(img_2, keypoints_2);
            int qkeys = keypoints_1.toList().size();
            int tkeys = keypoints_2.toList().size();
            Log.d("LOG!", "number of query Keypoints= " + qkeys);
            Log.d("LOG!", "number of logo Keypoints= " + tkeys);
            // Returning 0 here means descriptors are never computed for an image without
            // keypoints.
            if (qkeys <= 0) {
                result = 0;
            } else if (tkeys <= 0) {
                result = 0;
            } else {

                //-- Step 2: Calculate descriptors (feature vectors)
                Mat descriptors_1 = new Mat();
                Mat descriptors_2 = new Mat();
                descriptor.compute(img_1, keypoints_1, descriptors_1);
                descriptor.compute(img_2, keypoints_2, descriptors_2);

                //-- Step 3: Matching descriptor vectors using brute-force Hamming matcher
                MatOfDMatch matches = new MatOfDMatch();
                // Each descriptor of img_1 gets only its single nearest descriptor of img_2 by
                // Hamming distance, so there is at most one match per query keypoint.
                matcher.match(descriptors_1, descriptors_2, matches);


                //-- Step 4: Select only good matches
                float mean_dist = 0;
                List<DMatch> listOfDMatches = matches.toList(); //gli accoppiamenti che ha trovato li converto in una lista
                List<DMatch> good_matches = new ArrayList<DMatch>(); //creo una lista di mathes per verificare che siano buoni accoppiamenti

                // For example, 96 of 120 matches within the limit give 0.8, the score the caller
                // accepts.
                for (int i = 0; i < listOfDMatches.size(); i++) {
                    mean_dist += listOfDMatches.get(i).distance;
                    if (listOfDMatches.get(i).distance <= 80) //se la distanza tra i due punti delle immagini è al massimo 80 lo considero un buon accoppiamento
                        good_matches.add(listOfDMatches.get(i)); //me lo segno
                }
                // The mean distance is only logged; it does not affect the result.
                mean_dist /= listOfDMatches.size();
                Log.i("LOG!", "number of matches is " + good_matches.size());
                Log.i("LOG!", "average is " + (mean_dist));

                //share of good matches, compared by the caller against a threshold
                result = (float)good_matches.size() / listOfDMatches.size();

            }

        }

        return result;

    }
}
