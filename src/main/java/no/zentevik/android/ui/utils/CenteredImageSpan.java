/*
 * Image span that keeps the line's font metrics and centres its drawable vertically around the
 * text. getSize and draw share the drawable through getCachedDrawable, which reloads it when its
 * weak reference has been cleared.
 */
package no.zentevik.android.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

	public CenteredImageSpan(Drawable b) {
		super(b);
	}

	public CenteredImageSpan(Context context, int resourceId) {
		super(context, resourceId);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
					   Paint.FontMetricsInt fm) {
		Drawable d = getCachedDrawable();
		Rect rect = d.getBounds();

		// Copying the paint's metrics keeps the line height set by the text, not by the drawable.
		if (fm != null) {
			Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
			fm.ascent = pfm.ascent;
			fm.descent = pfm.descent;
			fm.top = pfm.top;
			fm.bottom = pfm.bottom;
		}

		// Width is the bounds' right edge, which is the drawable width when its bounds start at
		// zero.
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
					 float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getCachedDrawable();
		canvas.save();

		int transY;
		int drawableHeight = b.getIntrinsicHeight();
		int fontAscent = paint.getFontMetricsInt().ascent;
		int fontDescent = paint.getFontMetricsInt().descent;

		// Example: bottom 100, bounds bottom 40, intrinsic height 40, ascent -30, descent 8 gives
		// 60 + (40 - 8 - 30) / 2 = 61.
		transY = bottom - b.getBounds().bottom + (drawableHeight - fontDescent + fontAscent) / 2;

        // A line break in the span's text moves the drawable down by half the font line height
        // (bottom minus top).
        if (text.toString().contains("\n")) {
			float fontHeight = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
        	transY = (int) (transY + fontHeight / 2.0f);
        }

		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}

	private Drawable getCachedDrawable() {
		WeakReference<Drawable> wr = mDrawableRef;
		Drawable d = null;

		if (wr != null)
			d = wr.get();

		if (d == null) {
			d = getDrawable();
			mDrawableRef = new WeakReference<Drawable>(d);
		}

		return d;
	}

	private WeakReference<Drawable> mDrawableRef;
}
