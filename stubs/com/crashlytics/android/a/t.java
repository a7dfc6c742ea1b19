// Stand-in for an Answers custom event, under the obfuscated name its callers use.
package com.crashlytics.android.a;

public class t extends d_2<t> {
    private final String name;

    public t(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
