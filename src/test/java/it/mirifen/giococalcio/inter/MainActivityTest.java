/*
 * Drives MainActivity's label scan by pushing frames by hand through the camera view's
 * deliverAndDrawFrame. It reads the shared preferences file and the next started intent to tell
 * whether a frame was taken as the label. A second test runs the whole lifecycle with no camera
 * feature and expects the camera view to be hidden.
 */
package it.mirifen.giococalcio.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.view.View;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void frameShowingTheLabelStoresTheMatchAndOpensTheGame() throws Exception {
        // Declaring the camera feature is what sets this test apart from the second one, where the
        // camera view ends up GONE.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        MainActivity scan = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraBridgeViewBase camera = scan.findViewById(R.id.camera_surface_view);
        SharedPreferences prefs = scan.getSharedPreferences(scan.getString(R.string.shared_file_name), Context.MODE_PRIVATE);

        final Mat blank = new Mat(180, 240, CvType.CV_8UC4, new Scalar(255, 255, 255, 255));
        // A plain white frame must be rejected: nothing is stored, nothing is started and the
        // activity keeps running.
        camera.deliverAndDrawFrame(() -> blank);
        assertNull(prefs.getString(scan.getString(R.string.match_key), null));
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());

        final Mat label = new Mat();
        // The label frame is the app's own etichetta.jpg asset, turned into a four-channel Mat as
        // a camera frame would be.
        Utils.bitmapToMat(BitmapFactory.decodeStream(scan.getAssets().open("etichetta.jpg")), label);
        camera.deliverAndDrawFrame(() -> label);

        // The value stored under match_key is the match_key string itself.
        assertEquals(scan.getString(R.string.match_key), prefs.getString(scan.getString(R.string.match_key), null));
        Intent game = shadowOf(scan).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        // assertEquals on getFlags demands FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, game.getFlags());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void withoutACameraRunsWithoutTheCameraView() {
        // No camera feature is declared here. Driving pause, stop and destroy checks that the
        // whole lifecycle completes while the view stays hidden.
        MainActivity scan = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();

        assertEquals(View.GONE, scan.findViewById(R.id.camera_surface_view).getVisibility());
    }
}
