// Stand-in for the AdMob RewardedVideoAdListener, under the obfuscated name its callers use.
package com.google.android.gms.ads.c;

public interface c_2 {
    /** onRewardedVideoAdLoaded */
    void a();

    /** onRewarded */
    void a(a_2 reward);

    /** onRewardedVideoStarted */
    void b();

    /** onRewardedVideoAdFailedToLoad */
    void a(int errorCode);

    /** onRewardedVideoAdLeftApplication */
    void c();

    /** onRewardedVideoAdClosed */
    void d();

    /** onRewardedVideoAdOpened */
    void e();

    /** onRewardedVideoCompleted */
    void f();
}
