/*
 * Shows the splash layout and, on each resume, starts loading the Tag Manager container when
 * Google Play services are available. After 3000 ms it opens the game activity and finishes. The
 * container load and the delayed navigation do not wait on each other; the splash only starts the
 * load and checks its status.
 */
package it.mirifen.giococalcio.inter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.helper.DGTGameHandlerHelper;

public class SplashScreenActivity extends Activity {

    /**
     * Created with the activity on the main thread, so its runnables run there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without Play services no container is requested, but navigation still follows.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SplashScreenActivity.this) == ConnectionResult.SUCCESS) {

            TagManager tagManager = TagManager.getInstance(SplashScreenActivity.this);
            // Prefers a saved or network container over the default bundled in res/raw, which
            // serves as the fallback.
            PendingResult<ContainerHolder> pending = tagManager.loadContainerPreferNonDefault(getString(R.string.google_tag_id), R.raw.legacy_tag_manager);
            // The callback gets the result, or a timeout after 2 seconds; on failure it only logs,
            // and nothing else waits on it.
            pending.setResultCallback(new ResultCallback<ContainerHolder>() {
                @Override
                public void onResult(ContainerHolder containerHolder) {
                    containerHolder.getContainer();
                    if (!containerHolder.getStatus().isSuccess()) {
                        Log.e("CuteAnimals", "failure loading container");
                        return;
                    }
                }
            }, 2, TimeUnit.SECONDS);
        }

        // This is posted on the main thread and runs 3000 ms after resume, independent of the
        // container result. onPause removes it, so it runs only while the splash is in front.
        handler.postDelayed(new Runnable() {
            public void run() {

                SplashScreenActivity.this.getSharedPreferences(getString(R.string.shared_file_name), Context.MODE_PRIVATE);

                String test = "NO_NEED_TO_MAKE_MATCH";
                if (test.length() > 0) {

                    // CLEAR_TOP plus finish leaves no splash on the back stack.
                    Intent gameIntent = new Intent(SplashScreenActivity.this, AppActivity.class);
                    gameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gameIntent);
                    SplashScreenActivity.this.finish();

                } else {

                    Intent firstIntent = new Intent(SplashScreenActivity.this, InstructionsActivity.class);

                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SplashScreenActivity.this) == ConnectionResult.SUCCESS) {
                        DGTGameHandlerHelper.onNativeTrackCurrentScreen("Instructions");
                    }

                    startActivity(firstIntent);
                    SplashScreenActivity.this.finish();
                }
            }
        }, 3000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending runnable and message on this handler; the next resume
        // posts a fresh 3000 ms delay.
        handler.removeCallbacksAndMessages(null);
    }
}
