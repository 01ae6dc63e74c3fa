/*
 * Launches Activity_Two through the package manager's launch intent, which also checks that it is
 * the launch entry, then checks its native ad, its privacy link and its start button. The start
 * button is pressed twice: first with an interstitial ready, which the stub shows and clears, then
 * with none, and both times the menu must start.
 */
package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /** Starts the app as the launcher does. */
    private static Activity_Two launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Activity_Two.class.getName(), launcher.getComponent().getClassName());
        return Screens.open(Activity_Two.class, launcher);
    }

    @Test
    public void launchShowsTheNativeAd() {
        FrameLayout adLayout = launch().findViewById(R.id.native_ad_layout);
        // The stub loader's view becomes the layout's only child once the looper idles inside
        // launch.
        assertEquals(1, adLayout.getChildCount());
    }

    @Test
    public void privacyOpensItsUrl() {
        Screens.assertClickOpensUrl(launch(), R.id.privacy, R.string.privacy);
    }

    @Test
    public void startPlaysTheClickAndOpensTheMenuWithOrWithoutAnAd() {
        MediaPlayers players = new MediaPlayers();
        Activity_Two activity = launch();
        activity.findViewById(R.id.start_button).performClick();
        assertFalse(Screens.adReady(activity));
        // The first press also creates the click sound's player and starts it.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.created(activity, R.raw.clickbutton).getState());
        assertEquals(MainActivity.class.getName(), Screens.next(activity));

        // The shown ad is gone; the next one is still loading.
        activity.findViewById(R.id.start_button).performClick();
        assertEquals(MainActivity.class.getName(), Screens.next(activity));
    }
}
