/*
 * Holds a pair of scale factors, both 1 until set; set overwrites both and returns the same
 * instance so calls can chain.
 */
package com.airbnb.lottie.value;

public class ScaleXY {
    private float scaleX = 1f, scaleY = 1f;

    /**
     * Overwrites the current scale values with the given ones.
     */
    public ScaleXY set(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        return this;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * Returns true if both the scale values are 1.
     */
    public boolean isDefault() {
        // Exact float comparison, so a factor such as 0.9999 does not count as default.
        return scaleX == 1 && scaleY == 1;
    }



    @Override
    public String toString() {
        // Prints both factors joined by x, such as 2.0x1.0.
        return getScaleX() + "x" + getScaleY();
    }

    public float getScaleX() {
        return scaleX;
    }
}
