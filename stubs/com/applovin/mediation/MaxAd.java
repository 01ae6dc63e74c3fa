// Stand-in for an ad that the ad SDK loaded; it holds nothing.
package com.applovin.mediation;

public class MaxAd {
}
