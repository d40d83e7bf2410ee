// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
