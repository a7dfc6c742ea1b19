/*
 * Records a path as separate single-segment Path objects. moveTo only moves the shared current
 * point. lineTo and cubicTo each build a new Path that starts at that point, append it, and
 * advance the point to the segment's end. The segments can then be fetched by index in the order
 * they were drawn.
 */
package com.airbnb.lottie.utils;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class SegmentedPath {
    private final List<android.graphics.Path> segments;
    private final android.graphics.PointF currentPoint = new android.graphics.PointF();

    public SegmentedPath() {
        this.segments = new ArrayList<>();
    }

    public void lineTo(float toX, float toY) {
        Path path = new Path();
        // A zero-length line is nudged by a small fixed offset.
        if (currentPoint.x == toX && currentPoint.y == toY) {
            // For example, from (5,5) a lineTo(5,5) yields a segment to (5.01,5.01), and that
            // nudged end becomes the new current point, so the next segment starts there.
            toX += .01f;
            toY += .01f;
        }
        path.moveTo(currentPoint.x, currentPoint.y);
        path.lineTo(toX, toY);
        segments.add(path);
        currentPoint.set(toX, toY);
    }

    public void moveTo(float x, float y) {
        currentPoint.set(x, y);
    }

    public boolean hasSegments() {
        return !segments.isEmpty();
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float newX, float newY) {
        Path path = new Path();
        path.moveTo(currentPoint.x, currentPoint.y);
        path.cubicTo(x1, y1, x2, y2, newX, newY);
        segments.add(path);
        currentPoint.set(newX, newY);
    }

    public android.graphics.Path getSegment(int index) {
        return segments.get(index);
    }

    public int getSegmentCount() {
        return segments.size();
    }
}
