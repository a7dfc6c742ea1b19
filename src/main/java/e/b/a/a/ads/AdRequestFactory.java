/*
 * Builds an ad request, registering a fixed set of test device ids when isTest is true and
 * returning a plain request otherwise.
 */
package e.b.a.a.ads;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public static AdRequest buildAdRequest(Boolean isTest) {
        // isTest is unboxed here, so a null argument throws NullPointerException.
        if (isTest) {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.addTestDevice("9C1154124DB1266344F259649F2288CF");
            builder.addTestDevice("7AA436AD3952F7C292FEB188592C2019");
            builder.addTestDevice("637A229E66657B835F02400C43107070");
            return builder.build();
        } else {
            AdRequest.Builder builder = new AdRequest.Builder();
            return builder.build();
        }
    }
}
