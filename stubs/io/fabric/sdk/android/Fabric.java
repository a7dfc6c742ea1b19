// Stand-in for Fabric, the analytics and crash-report SDK: starting it runs each kit's start-up
// work and logs which kits run; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private final List<Kit> kits;
    private final boolean debuggable;

    private Fabric(List<Kit> kits, boolean debuggable) {
        this.kits = kits;
        this.debuggable = debuggable;
    }

    public static Fabric with(Context context, Kit... kits) {
        return with(new Builder(context).kits(kits).build());
    }

    public static Fabric with(Fabric fabric) {
        List<Kit> all = new ArrayList<>();
        for (Kit kit : fabric.kits) {
            all.add(kit);
            if (kit instanceof KitGroup) {
                all.addAll(((KitGroup) kit).getKits());
            }
        }
        for (Kit kit : all) {
            // Kits run on the calling thread one after another, where Fabric starts them on
            // background threads. Each call to with runs them again, where Fabric keeps its first
            // instance.
            kit.doInBackground();
            if (fabric.debuggable) {
                Log.d("Fabric", "Initializing " + kit.getIdentifier() + " [Version: " + kit.getVersion() + "]");
            }
        }
        return fabric;
    }

    public static class Builder {
        private final List<Kit> kits = new ArrayList<>();
        private boolean debuggable;

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits.addAll(Arrays.asList(kits));
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(kits, debuggable);
        }
    }
}
