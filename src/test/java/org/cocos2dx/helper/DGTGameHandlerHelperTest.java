/*
 * Checks that DGTGameHandlerHelper's static native callbacks report screens and events to both
 * analytics back ends, reading them back from the lines logged under DataLayer and
 * FirebaseAnalytics. Nothing may be reported when the Play services package is absent.
 */
package org.cocos2dx.helper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DGTGameHandlerHelperTest {

    /**
     * Reads only the first line logged under the tag. With no line at all, get(0) throws, so a
     * missing report fails the test too. The whole message is the failure text.
     */
    private static void assertLogged(String tag, String... parts) {
        String message = ShadowLog.getLogsForTag(tag).get(0).msg;
        for (String part : parts) {
            assertTrue(message, message.contains(part));
        }
    }

    @Test
    public void reportsScreensAndEventsToTagManagerAndFirebase() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);

        DGTGameHandlerHelper.onNativeTrackCurrentScreen("Menu");
        // The trailing space matches the name-then-map log format, so select_content must be the
        // pushed event name itself.
        assertLogged("DataLayer", "select_content ", "screen=Menu");
        assertLogged("FirebaseAnalytics", "select_content ", "content_type=screen", "item_id=Menu");

        // Clearing the log makes get(0) read the event's lines rather than the screen's.
        ShadowLog.clear();
        DGTGameHandlerHelper.onNativeTrackEvent("goal", "3");
        assertLogged("DataLayer", "select_content ", "eventName=goal", "eventValue=3");
        assertLogged("FirebaseAnalytics", "select_content ", "content_type=goal", "item_id=3");
    }

    @Test
    public void reportsNothingWithoutPlayServices() {
        DGTGameHandlerHelper.onNativeTrackCurrentScreen("Menu");
        DGTGameHandlerHelper.onNativeTrackEvent("goal", "3");

        assertTrue(ShadowLog.getLogsForTag("DataLayer").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    }
}
