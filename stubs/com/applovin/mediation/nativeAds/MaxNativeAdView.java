// Stand-in for the ad SDK's native ad view: a plain view that shows the word "Ad".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

public class MaxNativeAdView extends TextView {
    public MaxNativeAdView(Context context) {
        super(context);
        setText("Ad");
    }
}
