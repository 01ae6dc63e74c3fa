package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Start screen: the start button leads to MainActivity, after an interstitial when one is ready. A
 * native ad fills native_ad_layout once the SDK has initialized.
 */
public class Activity_Two extends AppCompatActivity {
    ImageButton startButton;
    ImageButton privacyButton;
    private MaxInterstitialAd interstitialAd;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    /**
     * Plays the click sound and opens MainActivity. A new MediaPlayer is created on every call and
     * released when the sound has played.
     */
    public void OpenMainActivity() {
        MediaPlayer clickSound = MediaPlayer.create(this, R.raw.clickbutton);
        clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        clickSound.start();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Called only from the SDK init callback, so the native loader does not exist before
     * initialization.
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
                // Clearing the frame first means it holds at most one ad view at a time.
                adLayout.addView( nativeAdView );
            }

            // Nothing is done here, so a failed load leaves any earlier ad on screen.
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
        /**
         * The interstitial reloads in onAdHidden, so after each display a new ad is being prepared
         * for the next click.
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firsta);



        privacyButton = findViewById(R.id.privacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy))));
            }
        });

        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                CreateNativeAd();
            }
        } );
        // Loading starts right after init is requested, without waiting for onSdkInitialized.
        LoadInterstitialAd();


        startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The next screen starts whether or not an ad is ready. When one is, it starts
                // right after showAd, without waiting for onAdHidden.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                OpenMainActivity();

            }
        });


    }



}
