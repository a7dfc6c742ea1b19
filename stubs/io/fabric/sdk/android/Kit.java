// Stand-in for a Fabric kit (Fabric, the analytics and crash-report SDK, is not rebuilt here).
package io.fabric.sdk.android;

public abstract class Kit<Result> {
    /** doInBackground: the kit's start-up work. */
    protected Result j() {
        return null;
    }

    /** getIdentifier */
    public String o() {
        return getClass().getName();
    }

    /** getVersion */
    public String r() {
        return "0";
    }
}
