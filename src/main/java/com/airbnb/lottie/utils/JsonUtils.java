/*
 * Converts JSON point data into android PointF values multiplied by a scale factor, accepting
 * either an object with "x" and "y" fields or an array of numbers, and rethrows parse errors as
 * IllegalArgumentException.
 */
package com.airbnb.lottie.utils;

import org.json.JSONArray;

public class JsonUtils {

    public static android.graphics.PointF pointFromJsonObject(org.json.JSONObject value, float scale) {
        android.graphics.PointF point = new android.graphics.PointF();
        try {
            Object xValue = value.get("x");
            // A coordinate of any type other than these four stays at the PointF default of 0.
            if (xValue instanceof Float) {
                point.x = (Float) xValue;
            } else if (xValue instanceof Integer) {
                point.x = (Integer) xValue;
            } else if (xValue instanceof Double) {
                point.x = ((Double) xValue).floatValue();
            } else if (xValue instanceof JSONArray) {
                // Only the first array element is read, so {"x": [12.5, 3]} gives x = 12.5 before
                // scaling.
                point.x = (float) ((JSONArray) xValue).getDouble(0);
            }

            Object yValue = value.get("y");
            if (yValue instanceof Float) {
                point.y = (Float) yValue;
            } else if (yValue instanceof Integer) {
                point.y = (Integer) yValue;
            } else if (yValue instanceof Double) {
                point.y = ((Double) yValue).floatValue();
            } else if (yValue instanceof JSONArray) {
                point.y = (float) ((JSONArray) yValue).getDouble(0);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("Unable to parse point " + value, e);
        }

        // Scaling happens after both reads, so x = 10 with scale 2 becomes 20.
        point.x *= scale;
        point.y *= scale;

        return point;
    }


    public static android.graphics.PointF pointFromJsonArray(org.json.JSONArray value, float scale) {
        // Elements beyond index 1 are ignored, so [4, 6, 9] at scale 0.5 yields (2, 3).
        if (value.length() < 2) {
            throw new IllegalArgumentException("Unable to parse point for " + value);
        } else {
            try {
                android.graphics.PointF point = new android.graphics.PointF(
                        (float) value.getDouble(0) * scale,
                        (float) value.getDouble(1) * scale);
                return point;
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException("Unable to parse point for " + value, e);
            }
        }
    }
}
