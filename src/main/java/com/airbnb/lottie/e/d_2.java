package com.airbnb.lottie.e;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private final List<android.graphics.Path> a;
    private final android.graphics.PointF b = new android.graphics.PointF();

    public d_2() {
        this.a = new ArrayList<>();
    }

    public void a(float toX, float toY) {
        Path path = new Path();
        // A zero-length line is nudged by a small fixed offset.
        if (b.x == toX && b.y == toY) {
            toX += .01f;
            toY += .01f;
        }
        path.moveTo(b.x, b.y);
        path.lineTo(toX, toY);
        a.add(path);
        b.set(toX, toY);
    }

    public void b(float x, float y) {
        b.set(x, y);
    }

    public boolean b() {
        return !a.isEmpty();
    }

    public void a(float x1, float y1, float x2, float y2, float newX, float newY) {
        Path path = new Path();
        path.moveTo(b.x, b.y);
        path.cubicTo(x1, y1, x2, y2, newX, newY);
        a.add(path);
        b.set(newX, newY);
    }

    public android.graphics.Path a(int index) {
        return a.get(index);
    }

    public int a() {
        return a.size();
    }
}
