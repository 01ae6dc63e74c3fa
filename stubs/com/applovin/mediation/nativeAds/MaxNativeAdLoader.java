// Stand-in for the ad SDK's native ad loader: a load completes on the main thread after the call
// returns, with a plain view that shows the word "Ad"; destroy drops an ad it loaded.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

import java.util.ArrayList;
import java.util.List;

public class MaxNativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<MaxAd> loadedAds = new ArrayList<>();
    private MaxNativeAdListener listener;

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
                MaxAd ad = new MaxAd();
                loadedAds.add(ad);
                listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
        loadedAds.remove(ad);
    }
}
