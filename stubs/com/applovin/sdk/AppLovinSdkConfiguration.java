// Stand-in for the ad SDK's configuration, handed to the initialization listener; it holds nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
