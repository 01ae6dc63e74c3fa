/*
 * Main menu: it starts the ad SDK, asks for CAMERA permission, and sends the player to Game_one or
 * Game_Two, showing an interstitial after each launch when one is ready. The SDK init callback
 * creates both the native ad in native_ad_layout and the interstitial. interstitialAd is therefore
 * null until then, and the two game buttons check for that. Granting the permission prompt also
 * starts Game_one directly through onRequestPermissionsResult.
 */
package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class MainActivity extends AppCompatActivity {
    ImageButton newGameButton, videoPlayButton, moreGamesButton;

    /**
     * Null until the SDK init callback runs LoadInterstitialAd.
     */
    private MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad currently shown, kept so the next successful load can destroy it before
     * replacing its view.
     */
    public MaxAd nativeAd;

    /**
     * Loads one native ad into native_ad_layout. Each successful load destroys the ad held in
     * nativeAd, stores the new one and replaces the layout's content with the new view.
     */
    private void CreateNativeAd() {
        final FrameLayout adLayout = findViewById( R.id.native_ad_layout );

        String native_ad_unit_id = getResources().getString( R.string.native_ad_unit_id );
        nativeAdLoader = new MaxNativeAdLoader( native_ad_unit_id, this );
        nativeAdLoader.setNativeAdListener( new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if ( nativeAd != null )
                {
                    nativeAdLoader.destroy( nativeAd );
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adLayout.removeAllViews();
                // Because removeAllViews runs just before, the new ad view is the layout's only
                // child.
                adLayout.addView( nativeAdView );
            }

            // A failed load leaves any previously shown ad and its view in place.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                // Optional click callback
            }
        } );
        nativeAdLoader.loadAd(); }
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

            // Reloading after the ad is closed means a later game button can find another ad
            // ready.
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

        // Set before initializeSdk, so the provider applies to this initialization.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // Both ads are created only here, after initialization, which is why the ad fields
                // stay null before it.
                CreateNativeAd();
                LoadInterstitialAd();




            }
        } );
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on the main screen
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        initiateADSApplovin();

        // The answer comes back to onRequestPermissionsResult with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asked only when not yet granted. Game_one and Game_Two check the permission again
            // before opening the camera, and play only the video without it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        newGameButton = findViewById(R.id.newgame);
        videoPlayButton = findViewById(R.id.videoplay);
        moreGamesButton = findViewById(R.id.moregames);

        moreGamesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_store))));
            }
        });








        newGameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The game activity is started before the interstitial is shown. Without a ready
                // ad, the launch happens on its own.
                startActivity(new Intent(MainActivity.this, Game_one.class));
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();

                }
            }
        });

        videoPlayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same order as newGameButton, for Game_Two.
                startActivity(new Intent(MainActivity.this, Game_Two.class));
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }
        });



    }
    @Override
    public void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permissionRequestCode, permissions, grantResults);

        // Request code 1 matches the request made in onCreate.
        if (permissionRequestCode == 1) {
            // grantResults is empty when the request was cancelled
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant goes straight into Game_one, without the interstitial that the menu
                // buttons show.
                startActivity(new Intent(this, Game_one.class));
            } else {
                // On a denial or a cancelled request, only a short toast is shown and the menu
                // stays open.
                Toast.makeText(this, "Camera  permission needed", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
