/*
 * Checks MainActivity's buttons, its back handling and its camera permission request, each on a
 * menu opened with Screens.open. The new-game button is tried once before the SDK answers, when no
 * ad can be shown, and once after, when it also uses up the loaded interstitial. The permission
 * test feeds a denial and then a grant back through onRequestPermissionsResult.
 */
package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private static MainActivity open() {
        return Screens.open(MainActivity.class, null);
    }

    @Test
    public void moreGamesOpensTheStoreUrl() {
        // The expected URL is the string resource, so the test follows the resource rather than a
        // fixed address.
        Screens.assertClickOpensUrl(open(), R.id.moregames, R.string.link_store);
    }

    @Test
    public void newGameAndVideoOpenTheCallScreens() {
        MainActivity early = Screens.beforeSdkInit(MainActivity.class);
        early.findViewById(R.id.newgame).performClick();
        assertEquals(Game_one.class.getName(), Screens.next(early));

        MainActivity menu = open();
        menu.findViewById(R.id.newgame).performClick();
        // The click showed the loaded ad, so the interstitial is no longer ready.
        assertFalse(Screens.adReady(menu));
        assertEquals(Game_one.class.getName(), Screens.next(menu));
        menu.findViewById(R.id.videoplay).performClick();
        // Only the target is checked here, not whether videoplay shows an ad.
        assertEquals(Game_Two.class.getName(), Screens.next(menu));
    }

    @Test
    public void backStaysOnTheMenu() {
        MainActivity menu = open();
        menu.onBackPressed();
        // Back on the menu must not finish it.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void asksForTheCameraAndOpensTheFirstCallScreenWhenGranted() {
        MainActivity menu = open();
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        // The request is made when the menu opens, with code 1; the result calls below reuse that
        // code.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // The system's permission dialog
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(menu).getNextStartedActivity().getAction());

        menu.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The expected text has two spaces between its first two words and is matched exactly.
        assertEquals("Camera  permission needed", ShadowToast.getTextOfLatestToast());
        // The earlier read consumed the dialog's intent, so null means the denial started nothing.
        assertNull(Screens.next(menu));

        menu.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Game_one.class.getName(), Screens.next(menu));
    }
}
