package com.airbnb.lottie.e;

public class c_2 {
    private float a = 1f, b = 1f;

    /**
     * Overwrites the current scale values with the given ones.
     */
    public c_2 a(float scaleX, float scaleY) {
        this.a = scaleX;
        this.b = scaleY;
        return this;
    }

    public float b() {
        return b;
    }

    /**
     * Returns true if both the scale values are 1.
     */
    public boolean c() {
        return a == 1 && b == 1;
    }



    @Override
    public String toString() {
        return a() + "x" + b();
    }

    public float a() {
        return a;
    }
}
