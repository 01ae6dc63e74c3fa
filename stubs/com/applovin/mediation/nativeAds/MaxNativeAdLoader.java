// Stand-in for the ad SDK's native ad loader: a load completes on the main thread after the call
// returns, with a plain view that shows the word "Ad". Its ads hold nothing, so destroy frees
// nothing.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private MaxNativeAdListener listener;

    /**
     * The ad unit id is ignored; the real loader requests ads for that unit.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
