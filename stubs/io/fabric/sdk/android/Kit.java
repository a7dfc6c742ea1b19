// Stand-in for a Fabric kit (Fabric, the analytics and crash-report SDK, is not rebuilt here).
package io.fabric.sdk.android;

/**
 * Fabric's Kit leaves these three methods abstract; here each has a default.
 */
public abstract class Kit<Result> {
    /** The kit's start-up work. */
    protected Result doInBackground() {
        return null;
    }

    public String getIdentifier() {
        return getClass().getName();
    }

    public String getVersion() {
        return "0";
    }
}
