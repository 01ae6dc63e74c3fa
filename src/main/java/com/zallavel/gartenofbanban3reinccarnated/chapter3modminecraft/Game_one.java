/*
 * Runs the first call screen: a bundled video plays under a front-camera preview, two buttons play
 * sounds, and two buttons leave for MainActivity or last_activity. onCreate wires the views and
 * starts the SDK. LoadInterstitialAd runs only in the SDK init callback, so interstitialAd is null
 * before then, and the leaving handlers test for that first. The camera field links the surface
 * callbacks and onBackPressed. surfaceChanged opens it when CAMERA permission is held,
 * surfaceDestroyed stops, releases and nulls it, and onBackPressed stops its preview only when it
 * is non-null.
 */
package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * onCreate passes this activity to addCallback, so the surface methods below open and close the
 * camera.
 */
public class Game_one extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Non-null only between a surfaceChanged that had CAMERA permission and the next
     * surfaceDestroyed.
     */
    public Camera camera;
    ImageButton remoteTwoButton, remoteOneButton, hangUpButton, exitButton;
    private SurfaceHolder surfaceHolder;
    /**
     * Holds 0 or 1, drawn once in onCreate.
     */
    public int videoChoice;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Assigned only inside the SDK init callback, so it is null for the first moments of the
     * screen.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * The new screen opens above this one, because this activity is not finished.
     */
    public void OpenMainActivity(){
        startActivity(new Intent(this, MainActivity.class));
    }
    public void OpenLastActivity(){
        startActivity(new Intent(this, last_activity.class));
    }
    /**
     * Creates the interstitial for the ad unit in resources, sets a listener that reloads after
     * each hidden ad, and loads the first ad.
     */
    private void LoadInterstitialAd() {
        String interstitial_ad_unit_id = getResources().getString(R.string.interstitial_ad_unit_id);
        interstitialAd = new MaxInterstitialAd(interstitial_ad_unit_id, this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {
            }

            // Loading again after the ad closes lets the next leaving button find a ready ad.
            @Override
            public void onAdHidden(final MaxAd maxAd) {
                // Interstitial ad is hidden. Pre-load the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
            }
        });
        // Load the first ad
        interstitialAd.loadAd();
    }
        public void initiateADSApplovin () {

        // Must come before initializeSdk so the provider is in place for this initialization.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // Interstitial setup waits for initialization, which leaves interstitialAd null
                // until this point.
                LoadInterstitialAd();




            }
        } );
    }
    /**
     * super is not called, so the back key opens MainActivity instead of finishing this screen.
     */
    @Override
    public void onBackPressed() {
        // the camera is only opened when permission was granted
        if (camera != null) {
            camera.stopPreview();
        }

        OpenMainActivity();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.simulation_one);

        // Yields 0 or 1 for the branches below.
        videoChoice = new Random().nextInt(2);
        remoteTwoButton = findViewById(R.id.remote_two);

        remoteOneButton = findViewById(R.id.remote_one);
        hangUpButton = findViewById(R.id.c3_cut);

        exitButton = findViewById(R.id.exite);

        initiateADSApplovin();

        final VideoView videoView = findViewById(R.id.video);
        SurfaceView surfaceView = findViewById(R.id.surfaceview);

        // both videoChoice values play the same video
        if (videoChoice==1){
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.simulator_one));
        } else if (videoChoice==0){

            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.simulator_one));
        }





        // The video starts at once. The camera surface is layered above it, and the preview begins
        // in surfaceChanged.
        videoView.start();

        // for drawing surface view in videoview
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        videoView.setZOrderOnTop(false);

        // The camera surface goes above the video, which was kept below with
        // setZOrderOnTop(false), so the preview is drawn over the playback.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);



        hangUpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //stop camera from running
                camera.stopPreview();
                // create intent to redirect user to end the mod video menu

                startActivity(new Intent(Game_one.this, last_activity.class));
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();

                }

            }
        });


        // Created once per activity; each button click starts the same player again.
        final MediaPlayer remoteTwoSound = MediaPlayer.create(this, R.raw.remote_two);

        remoteTwoButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                remoteTwoSound.start();
            }
        });

        final MediaPlayer remoteOneSound = MediaPlayer.create(this, R.raw.remote_one);

        remoteOneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                remoteOneSound.start();
            }
        });


        // Leaves for MainActivity, showing an interstitial first when one is ready; there is none
        // before the SDK has initialized.
        hangUpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                OpenMainActivity();

            }
        });


        // Leaves for last_activity, showing an interstitial first when one is ready.
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                OpenLastActivity();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Nothing happens on creation; the camera waits for surfaceChanged, which gives the size.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    /**
     * Without CAMERA permission, camera stays null and only the video plays.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Each change sets the camera up anew, so the one opened before is released first.
            if (camera != null) {
                camera.release();
            }
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            Camera.Parameters cameraParameters = camera.getParameters();
            List<Camera.Size> supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
            Camera.Size largestPreviewSize = supportedPreviewSizes.get(0);

            // pick the largest supported preview size
            for (int j = 1; j < supportedPreviewSizes.size(); j++) {
                int largestArea = largestPreviewSize.width * largestPreviewSize.height;
                int currentArea = supportedPreviewSizes.get(j).width * supportedPreviewSizes.get(j).height;
                // Only a strictly larger area replaces the current pick. For example, with sizes
                // 320x240 (76800), 800x600 (480000) and 1280x720 (921600), the pick ends as
                // 1280x720.
                if (currentArea > largestArea) {
                    largestPreviewSize = supportedPreviewSizes.get(j);
                }
            }
            cameraParameters.setPreviewSize(largestPreviewSize.width, largestPreviewSize.height);

            // Turns the on-screen preview by 90 degrees without changing the selected preview
            // size.
            camera.setDisplayOrientation(90);
            // The preview size set above applies only after this write-back.
            camera.setParameters(cameraParameters);

            try {
                // On IOException the stack trace is printed, and startPreview below is still
                // called.
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {

                e.printStackTrace();

            }
    camera.startPreview();
        }
    }

        /**
         * Setting camera to null after the release tells onBackPressed and a later surfaceChanged
         * that no camera is held.
         */
        @Override
        public void surfaceDestroyed (SurfaceHolder surfaceHolder){

            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera=null;
            }

        }
    }
