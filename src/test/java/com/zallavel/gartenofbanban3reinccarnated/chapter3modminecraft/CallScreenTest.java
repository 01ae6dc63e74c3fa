/*
 * Drives Game_one and Game_Two through Robolectric and checks, for each, its own video, the front
 * camera preview that follows the surface callbacks, the two remote sound buttons and the two
 * exits. Each test loops over SCREENS and opens a fresh activity. Screens.open idles the main
 * looper, so the stub SDK's init and first interstitial load have already answered;
 * Screens.beforeSdkInit leaves them pending, which checks the exits with no ad ready. The surface
 * helper plays the system's part by calling every callback the screen registered on the fake
 * holder. The camera helper reads the screen's camera field, so each step can see which Camera is
 * current. Camera permission is granted on the application before any test that expects a preview.
 */
package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Arrays;
import java.util.List;

/** Game_one and Game_Two are one screen with their own video; each test runs on both. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /**
     * Both screens expose the same view ids, so every test body runs unchanged on each class.
     */
    private static final List<Class<? extends AppCompatActivity>> SCREENS = Arrays.asList(Game_one.class, Game_Two.class);

    /** Acts as the system does for the surface: calls the callbacks that the screen registered. */
    private static void surface(AppCompatActivity activity, boolean shown) {
        ShadowSurfaceView.FakeSurfaceHolder holder = holder(activity);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            if (shown) {
                callback.surfaceCreated(holder);
                // The first surface size does not decide the preview size: after the later change
                // to 240 by 320 the test still expects a 640 by 480 preview.
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 120, 160);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    private static ShadowSurfaceView.FakeSurfaceHolder holder(AppCompatActivity activity) {
        // Robolectric's SurfaceView gets no real surface, so the screen's registered callbacks are
        // read back from its fake holder.
        return shadowOf((SurfaceView) activity.findViewById(R.id.surfaceview)).getFakeSurfaceHolder();
    }

    private static Camera camera(AppCompatActivity activity) {
        // The field is read on the concrete class because the two screens declare camera
        // separately; it is null before a permitted surface exists and after the surface is
        // destroyed.
        return activity instanceof Game_one ? ((Game_one) activity).camera : ((Game_Two) activity).camera;
    }

    @Test
    public void playsItsVideoUnderTheFrontCameraPreview() {
        // Granted before the screen opens, so the screen's permission check sees it when the
        // surface arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = Screens.open(screen, null);
            ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video));
            // The video URI ends with a slash and the raw resource id, so Game_one must point at
            // simulator_one and Game_Two at simulator_two.
            int ownVideo = screen == Game_one.class ? R.raw.simulator_one : R.raw.simulator_two;
            assertTrue(video.getVideoURIString().endsWith("/" + ownVideo));
            // START shows that the screen started the video when it opened, before any surface
            // existed.
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

            surface(activity, true);
            // Kept so the test can check that this camera was released once the size changed.
            Camera first = camera(activity);
            // A size change sets the camera up anew.
            ((SurfaceHolder.Callback) activity).surfaceChanged(holder(activity), PixelFormat.RGBA_8888, 240, 320);
            assertTrue(shadowOf(first).isReleased());
            // The change released the old camera and opened a new one, so the field must be read
            // again.
            Camera camera = camera(activity);
            assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
            // The preview is 640 by 480 and turned 90 degrees whatever size the surface reports.
            assertEquals(640, camera.getParameters().getPreviewSize().width);
            assertEquals(480, camera.getParameters().getPreviewSize().height);
            assertEquals(90, shadowOf(camera).getDisplayOrientation());
            assertTrue(shadowOf(camera).isPreviewing());

            // Destroying the surface must stop the preview, release the camera and null the field,
            // so a later surface starts from nothing.
            surface(activity, false);
            assertFalse(shadowOf(camera).isPreviewing());
            assertTrue(shadowOf(camera).isReleased());
            assertNull(camera(activity));
        }
    }

    @Test
    public void opensNoCameraWithoutPermission() {
        // No permission is granted in this test, so the screen leaves camera null even after the
        // surface appears.
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = Screens.open(screen, null);
            surface(activity, true);
            assertNull(camera(activity));
        }
    }

    @Test
    public void buttonsPlayTheRemotesAndLeaveWithOrWithoutAnAd() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            // Before the SDK init answers, no interstitial is loaded, so both exits must start
            // their next screen without waiting on an ad.
            AppCompatActivity early = Screens.beforeSdkInit(screen);
            early.findViewById(R.id.c3_cut).performClick();
            // Screens.next consumes the started intent, so the following check sees only what the
            // exite click started.
            assertEquals(MainActivity.class.getName(), Screens.next(early));
            early.findViewById(R.id.exite).performClick();
            assertEquals(last_activity.class.getName(), Screens.next(early));

            // Made before the screen opens, so every player the screen creates is recorded.
            MediaPlayers players = new MediaPlayers();
            AppCompatActivity activity = Screens.open(screen, null);
            activity.findViewById(R.id.remote_one).performClick();
            // Each remote button creates a player on its own raw sound and starts it.
            assertEquals(ShadowMediaPlayer.State.STARTED, players.created(activity, R.raw.remote_one).getState());
            activity.findViewById(R.id.remote_two).performClick();
            assertEquals(ShadowMediaPlayer.State.STARTED, players.created(activity, R.raw.remote_two).getState());

            assertTrue(Screens.adReady(activity));
            activity.findViewById(R.id.c3_cut).performClick();
            // c3_cut shows the ready ad, which the stub displays and hides at once, leaving the
            // interstitial not ready.
            assertFalse(Screens.adReady(activity));
            assertEquals(MainActivity.class.getName(), Screens.next(activity));
            // The shown ad is gone; the next one is still loading.
            activity.findViewById(R.id.exite).performClick();
            // The intent is kept rather than read through Screens.next, because it is needed to
            // open the end screen.
            Intent end = shadowOf(activity).getNextStartedActivity();
            assertEquals(last_activity.class.getName(), end.getComponent().getClassName());
            last_activity endScreen = Screens.open(last_activity.class, end);
            // A single child under content shows that last_activity set its layout.
            assertEquals(1, ((ViewGroup) endScreen.findViewById(android.R.id.content)).getChildCount());
        }
    }

    @Test
    public void backStopsThePreviewAndOpensTheMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = Screens.open(screen, null);
            surface(activity, true);
            Camera camera = camera(activity);
            // Back must stop the preview itself; the surface is never destroyed in this test.
            activity.onBackPressed();
            assertFalse(shadowOf(camera).isPreviewing());
            assertEquals(MainActivity.class.getName(), Screens.next(activity));
        }
    }
}
