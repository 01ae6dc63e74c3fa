// Stand-in for the ad SDK's load or display error; the stand-in's loads never fail.
package com.applovin.mediation;

public interface MaxError {
}
