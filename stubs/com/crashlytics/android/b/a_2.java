// Stand-in for the Beta kit of Crashlytics, under the obfuscated name its caller uses.
package com.crashlytics.android.b;

import io.fabric.sdk.android.Kit;

public class a_2 extends Kit<Boolean> {
}
