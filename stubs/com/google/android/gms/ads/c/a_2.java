// Stand-in for an AdMob RewardItem, under the obfuscated name its callers use.
package com.google.android.gms.ads.c;

public class a_2 {
}
