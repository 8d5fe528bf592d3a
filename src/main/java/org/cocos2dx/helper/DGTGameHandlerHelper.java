/*
 * Sends analytics for native code: each call reports a "select_content" event both to the Tag
 * Manager data layer and to Firebase Analytics. Both methods reach a Context through
 * LeteBollApplication's static reference and send nothing when it is null or Play services are
 * unavailable.
 */
package org.cocos2dx.helper;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.mirifen.giococalcio.inter.LeteBollApplication;

public class DGTGameHandlerHelper {

    public static void onNativeTrackCurrentScreen(String currentScreen) {

        // null until the system has constructed LeteBollApplication; the call then does nothing.
        LeteBollApplication app = LeteBollApplication.getGlobalApplication();

        if (app != null) {

            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app.getApplicationContext()) == ConnectionResult.SUCCESS) {

                DataLayer dataLayer = TagManager.getInstance(app.getApplicationContext()).getDataLayer();
                // For "Instructions" this pushes screen=Instructions, and Firebase gets
                // content_type=screen, item_id=Instructions.
                dataLayer.pushEvent("select_content", DataLayer.mapOf("screen", currentScreen));

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);

                Bundle bundle = new Bundle();
                bundle.putString("content_type", "screen");
                bundle.putString("item_id", currentScreen);
                firebaseAnalytics.logEvent("select_content", bundle);

            }
        }
    }

    public static void onNativeTrackEvent(String eventName, String eventValue) {

        // Same guards as screen tracking: no application object or no Play services means nothing
        // is sent.
        LeteBollApplication app = LeteBollApplication.getGlobalApplication();

        if (app != null) {

            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app.getApplicationContext()) == ConnectionResult.SUCCESS) {

                DataLayer dataLayer = TagManager.getInstance(app.getApplicationContext()).getDataLayer();
                dataLayer.pushEvent("select_content", DataLayer.mapOf("eventName", eventName, "eventValue", eventValue));

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
                Bundle bundle = new Bundle();
                // The event name becomes content_type and its value item_id, so ("goal", "3") logs
                // content_type=goal, item_id=3.
                bundle.putString("content_type", eventName);
                bundle.putString("item_id", eventValue);
                firebaseAnalytics.logEvent("select_content", bundle);

            }
        }
    }

}
