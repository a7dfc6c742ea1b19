// Stand-in for the CrashlyticsCore kit, under the obfuscated name its caller uses.
package com.crashlytics.android.c;

import io.fabric.sdk.android.Kit;

public class Y extends Kit<Void> {
}
