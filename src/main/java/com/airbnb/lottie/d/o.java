package com.airbnb.lottie.d;

public interface o {
    com.airbnb.lottie.a.c_2 a();

    com.airbnb.lottie.a.f_2 b();

    com.airbnb.lottie.a.b_2 c();

    com.airbnb.lottie.a.d_2 d();

    android.graphics.Rect getBounds();

    com.airbnb.lottie.a.d_2 getPosition();
}
