/*
 * Times SplashScreenActivity's hand-off to the game against Robolectric's paused main looper. The
 * game activity must start only once 3000 ms have passed, with FLAG_ACTIVITY_CLEAR_TOP, and the
 * splash must then finish. With the Play services package installed, exactly one line is logged
 * under TagManager; without it, nothing is logged there and the game still opens.
 */
package it.mirifen.giococalcio.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void loadsTheContainerThenOpensTheGameAfterThreeSeconds() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // GoogleApiAvailability reports SUCCESS once this package is installed, which is what lets
        // the container load.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().start().resume().get();
        assertEquals(1, ShadowLog.getLogsForTag("TagManager").size());
        // No line may be logged under the CuteAnimals tag during the load.
        assertTrue(ShadowLog.getLogsForTag("CuteAnimals").isEmpty());

        // 2999 ms is one short of the delay, so nothing has started yet; the next 1 ms reaches
        // 3000 and runs the posted start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, game.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutPlayServicesSkipsTheContainerAndStillOpensTheGame() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(ShadowLog.getLogsForTag("TagManager").isEmpty());
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
