package com.airbnb.lottie.e;

public class b_2 {

	
	public static android.graphics.PointF a(android.graphics.PointF p1,
			android.graphics.PointF p2)
	{
		return new android.graphics.PointF(p1.x + p2.x, p1.y + p2.y);
	}
	
	
	public static void a(com.airbnb.lottie.d.h_2 shapeData, android.graphics.Path path)
	{
		path.reset();
		
		android.graphics.PointF initialPoint = shapeData.b();
		path.moveTo(initialPoint.x, initialPoint.y);

		for (int i = 0; i < shapeData.a().size(); i++) {
			com.airbnb.lottie.d.b_2 vertex = (com.airbnb.lottie.d.b_2) shapeData.a().get(i);
			path.cubicTo(vertex.a().x, vertex.a().y,
					vertex.b().x, vertex.b().y,
					vertex.c().x, vertex.c().y);
		}
	}
	
	// Lerp(Interpolate) between "a" to "b".
    public static float a(float a, float b, float ratio) {
        return a + ratio * (b - a);
    }

    public static int a(int start, int end, float ratio) {
        return (int) (start + ratio * (end - start));
    }
	
}
