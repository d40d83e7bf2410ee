// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK): the reward
// a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's interface, there is no getAmount or getType.
 */
public class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
