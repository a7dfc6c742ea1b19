/*
 * Tests whether text at one candidate size fits the space offered by a TextViewAutoResize. It
 * returns -1 when the text fits and 1 when it is too big, so a caller can search sizes with it.
 * Each call writes into the resize view's shared textPaint size and textRect, overwriting what the
 * previous call left there.
 */
package com.valratro.michael.base.view;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

class  TextSizeTester implements TextViewAutoResize.SizeTester {

	final TextViewAutoResize resize;

	TextSizeTester(TextViewAutoResize resize) {
		this.resize = resize;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public int measure(int textSize, final RectF availableSpace) {
		resize.textPaint.setTextSize(textSize);
		final String text = resize.getText().toString();
		final boolean singleLine = resize.getMaxLines() == 1;

		// A single line takes one line of font spacing as its height and the unwrapped text width
		// as its width.
		if (singleLine) {
			resize.textRect.bottom = resize.textPaint.getFontSpacing();
			resize.textRect.right  = resize.textPaint.measureText(text);
		}
		else {
			final StaticLayout layout = new StaticLayout(text, resize.textPaint, resize.layoutWidth,
					Layout.Alignment.ALIGN_NORMAL, resize.lineSpacingMultiplier, resize.lineSpacingExtra, true);

			// A max line count of -1 means no limit; wrapping into more lines than allowed counts
			// as too big before any size check.
			if (resize.getMaxLines() != -1 && layout.getLineCount() > resize.getMaxLines())
				return 1;

			resize.textRect.bottom = layout.getHeight();

			// The width is the widest wrapped line, so lines of 80 and 120 px give 120.
			int maxWidth = -1;
			for (int i = 0; i < layout.getLineCount(); i++)
				if (maxWidth < layout.getLineWidth(i))
					maxWidth = (int) layout.getLineWidth(i);
			resize.textRect.right = maxWidth;
		}

		// Moving the rect to the origin makes contains compare it against availableSpace from the
		// same corner.
		resize.textRect.offsetTo(0, 0);
		if (availableSpace.contains(resize.textRect))
			// may be too small, don't worry we will find the best match
			return -1;

		// too big
		return 1;
	}
}
