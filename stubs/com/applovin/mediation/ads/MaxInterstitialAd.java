// Stand-in for the ad SDK's interstitial: a load completes on the main thread after the call
// returns, and showing the ad displays and hides it at once, after which it is no longer ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;

    /**
     * The ad unit id and activity are ignored here; the real interstitial loads ads for that unit
     * id.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadedAd = new MaxAd();
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
