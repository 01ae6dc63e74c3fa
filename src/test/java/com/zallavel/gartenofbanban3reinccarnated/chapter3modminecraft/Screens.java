/*
 * Holds the helpers the tests share for opening a screen, reading what it started and checking its
 * interstitial. open and beforeSdkInit differ in whether the main looper runs after the screen is
 * shown, which decides whether the stub SDK's init and ad loads have answered.
 */
package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Opening screens and reading what they start, as the system sees it. */
class Screens {
    /** Opens the screen; the SDK's init and ad loads complete on the main looper. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the whole start sequence through to visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling runs whatever the stub's init and load callbacks posted, so a loaded ad is ready
        // when this returns.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /** Opens the screen while the SDK has not yet answered its init call. */
    static <T extends Activity> T beforeSdkInit(Class<T> screen) {
        // Only making the screen visible runs the main looper's tasks.
        return Robolectric.buildActivity(screen).create().start().resume().get();
    }

    /** The class of the screen that the activity started last, or null. */
    static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the last one.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether the screen's interstitial is loaded and not yet shown. */
    static boolean adReady(Activity activity) {
        // The field is found by name through reflection, so renaming interstitialAd in a screen
        // breaks this helper at run time.
        return ((MaxInterstitialAd) ReflectionHelpers.getField(activity, "interstitialAd")).isReady();
    }

    static void assertClickOpensUrl(Activity activity, int buttonId, int urlId) {
        activity.findViewById(buttonId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The data must equal the resource string exactly.
        assertEquals(activity.getString(urlId), next.getDataString());
    }
}
