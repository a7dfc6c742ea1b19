/*
 * Draws a dimmed full-screen layer with framed transparent holes over the areas to highlight.
 * Callers add rectangles through addRect, and every draw rebuilds the layer in an offscreen bitmap
 * before copying it onto the view's canvas.
 */
package app.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import app.common.config.ResourceColors;

import java.util.ArrayList;

public class HighlightView extends View {

    private ArrayList<RectF> rects = new ArrayList<>();
    private Paint clearPaint = new Paint();
    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();
    private Paint bitmapPaint = new Paint();

    public HighlightView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        fillPaint.setColor(getResources().getColor(ResourceColors.color_fondos_transparente));

        // With DST_ATOP and a source alpha of 0, the result alpha is 0, so each rectangle drawn
        // with this paint erases the dimmed layer beneath it.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        clearPaint.setColor(getResources().getColor(ResourceColors.color_fondos_transparente));

        clearPaint.setAntiAlias(true);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getResources().getColor(ResourceColors.purplea2));
        strokePaint.setAntiAlias(true);
    }

    /**
     * Takes color resource ids, not color values, because each one goes through
     * getResources().getColor.
     */
    public void setColors(int stroke, int clear, int fill) {
        strokePaint.setColor(getResources().getColor(stroke));
        clearPaint.setColor(getResources().getColor(clear));
        fillPaint.setColor(getResources().getColor(fill));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Skips drawing until the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);

        c.drawRect(0, 0, c.getWidth(), c.getHeight(), fillPaint);

        // Transparent rectangles cut the highlighted areas out of the background
        clearPaint.setAlpha(0);
        strokePaint.setStrokeWidth(5);

        for (RectF rect : rects) {
            c.drawRect(rect, clearPaint);
            // The frame is drawn after the hole, so its stroke stays visible over the cleared
            // area.
            c.drawRect(rect, strokePaint);
        }

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    public void clearRects() {
        rects.clear();
        invalidate();
    }

    public void addRect(int x, int y, int width, int height) {
        invalidate();
        // Pads five pixels on every side: x 100, y 200, width 50 and height 30 give the box from
        // 95,195 to 155,235.
        rects.add(new RectF(x - 5, y - 5, x + width + 5, y + height + 5));
    }
}
