/*
 * Compares each camera frame with a reference image from the app's assets and, once a frame scores
 * at least 0.8, records the match in shared preferences and opens the game activity. OpenCV is
 * loaded in onResume, and its loader callback decodes the reference image before it enables the
 * camera view. The camera thread calls onCameraFrame, which scores the frame with
 * ImageMatchingHandler and posts a check to the UI thread. mLastResult is the value the two
 * threads share.
 */
package it.mirifen.giococalcio.inter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.InputStream;

import org.cocos2dx.cpp.AppActivity;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.CameraBridgeViewBase.CvCameraViewFrame;
import org.opencv.android.CameraBridgeViewBase.CvCameraViewListener2;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class MainActivity extends Activity implements CvCameraViewListener2 {

    private static final String TAG = "DGTNext::Activity";
    /**
     * Assigned only when the device reports a camera, so each use checks it for null.
     */
    private CameraBridgeViewBase mOpenCvCameraView;
    private boolean mIsJavaCamera = true;
    /**
     * Set by the loader callback; until then frames are shown but not scored.
     */
    private Mat mSourceImage = null;
    private ImageMatchingHandler mHandler = new ImageMatchingHandler();
    /**
     * volatile so a score written on the camera thread is visible to the UI-thread check without
     * locking.
     */
    private volatile float mLastResult = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The result is only logged here; onResume tries the load again and decides how to
        // continue.
        if (!OpenCVLoader.initDebug()) {
            Log.e(this.getClass().getSimpleName(), "  OpenCVLoader.initDebug(), not working.");
        } else {
            Log.d(this.getClass().getSimpleName(), "  OpenCVLoader.initDebug(), working.");
        }

        if (checkCameraHardware(MainActivity.this)) {
            //ensure AutoFocus on Camera
            Camera camera = getCameraInstance();
            // null when the camera is busy or missing; focus setup is then skipped but the view is
            // still wired.
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(params);
                camera.release();
            }
            mOpenCvCameraView = findViewById(R.id.camera_surface_view);
            mOpenCvCameraView.setVisibility(View.VISIBLE);
            // Frames reach this activity only after enableView is called in the loader callback.
            mOpenCvCameraView.setCvCameraViewListener(this);
        }
    }

    /**
     * Check if the device has a camera hardware to be used.
     *
     * @param context the context of the current activity.
     * @return returns if the device has a camera hardware to be used.
     */
    private boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Get camera instance.
     * @return the camera instance.
     */
    public static Camera getCameraInstance() {
        // Any exception from Camera.open is swallowed and leaves c null, so callers must check for
        // null.
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    @Override
    public void onPause() {
        super.onPause();
        // disableView stops the camera and frame delivery while paused; resuming re-enables it
        // through the loader callback.
        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the bundled library loads, the callback runs at once on this thread with SUCCESS;
        // otherwise OpenCV Manager loads it and calls back later.
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }
    }

    @Override
    public void onCameraViewStarted(int width, int height) {
    }

    @Override
    public void onCameraViewStopped() {
    }

    @Override
    public Mat onCameraFrame(CvCameraViewFrame inputFrame) {
        // Runs on the camera thread once per frame; the returned Mat is what the view draws, so
        // the frame is shown unchanged.
        Mat mat = inputFrame.rgba();

        if (this.mHandler != null && this.mSourceImage != null && mat != null) {
            // The camera thread writes mLastResult here; the UI thread reads it and resets it. A match
            // stays until the UI thread takes it, so a lower score from a later frame can't hide it.
            float result = this.mHandler.match(this.mSourceImage, mat);
            if (this.mLastResult < 0.8) {
                this.mLastResult = result;
            }
            Log.i("LOG!", "Last result is " + result);

            // A runnable is posted for every scored frame, so several may be queued; each one
            // re-reads mLastResult.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (MainActivity.this.mLastResult >= 0.8) {

                        Log.i("MATCH", "Match founded " + MainActivity.this.mLastResult);

                        if (MainActivity.this.mOpenCvCameraView != null) {
                            // Stops frame delivery so no further scores arrive once the match is
                            // handled.
                            MainActivity.this.mOpenCvCameraView.disableView();
                        }

                        // Resetting to 0 makes runnables already queued from earlier frames find
                        // no match, so the game is started only once.
                        MainActivity.this.mLastResult = 0;

                        AudioManager audioManager = (AudioManager) MainActivity.this.getSystemService(Context.AUDIO_SERVICE);
                        audioManager.playSoundEffect(AudioManager.FX_FOCUS_NAVIGATION_RIGHT);

                        // The stored value is the key string itself; commit writes synchronously,
                        // so the flag is saved before the game activity starts.
                        SharedPreferences sharedPref = MainActivity.this.getSharedPreferences(MainActivity.this.getString(R.string.shared_file_name), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString(MainActivity.this.getString(R.string.match_key), MainActivity.this.getString(R.string.match_key));
                        editor.commit();

                        Intent gameIntent = new Intent(MainActivity.this, AppActivity.class);
                        // If the game activity is already in the task, the activities above it are
                        // cleared; finish then removes this scanner.
                        gameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(gameIntent);
                        MainActivity.this.finish();
                    }
                }
            });

        }

        return mat;
    }

    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                    Log.i(TAG, "OpenCV loaded successfully");

                    try {

                        // Runs on every resume, so the reference image is decoded again each time.
                        InputStream ims = getAssets().open("etichetta.jpg");

                        Bitmap sourceBitmap = BitmapFactory.decodeStream(ims);
                        ims.close();

                        // Utils.bitmapToMat sizes the destination to the bitmap as four-channel
                        // RGBA, the same layout as the rgba() camera frames it is compared with.
                        Mat sourceMat = new Mat(sourceBitmap.getWidth(), sourceBitmap.getHeight(), CvType.CV_8UC1);

                        Utils.bitmapToMat(sourceBitmap, sourceMat);

                        MainActivity.this.mSourceImage = sourceMat;

                        // If the asset is missing or the view was never assigned, the exception is
                        // caught before this line and the view stays off.
                        MainActivity.this.mOpenCvCameraView.enableView();
                    }
                    catch(Exception e) {
                        // reference image or camera view not available: keep going without matching
                    }
                }
                break;
                default: {
                    // Other statuses go to BaseLoaderCallback's default handling.
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };
}
