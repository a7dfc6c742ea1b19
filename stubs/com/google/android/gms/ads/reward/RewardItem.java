// Stand-in for an AdMob RewardItem.
package com.google.android.gms.ads.reward;

/**
 * No amount or type here.
 */
public class RewardItem {
}
