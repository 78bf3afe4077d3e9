package com.elvavex.android.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Span that draws its text as a small label: the text in textColor on a rounded rectangle of
 * bgColor (e.g. a red shop-type tag in front of a goods name).
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    private float padding(Paint paint) {
        return paint.getTextSize() * 0.3f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The label's text is drawn 20% smaller, with padding on both sides and a gap after it.
        float textSize = paint.getTextSize();
        paint.setTextSize(textSize * 0.8f);
        float width = paint.measureText(text, start, end);
        paint.setTextSize(textSize);
        return Math.round(width + padding(paint) * 2 + padding(paint));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();
        float originalSize = paint.getTextSize();
        float pad = padding(paint);
        Paint.FontMetrics lineMetrics = paint.getFontMetrics();

        paint.setTextSize(originalSize * 0.8f);
        float labelTextWidth = paint.measureText(text, start, end);
        Paint.FontMetrics labelMetrics = paint.getFontMetrics();
        float lineTop = y + lineMetrics.ascent;
        float lineBottom = y + lineMetrics.descent;
        float labelHeight = labelMetrics.descent - labelMetrics.ascent + pad / 2;
        float labelTop = lineTop + (lineBottom - lineTop - labelHeight) / 2;
        RectF rect = new RectF(x, labelTop, x + labelTextWidth + pad * 2, labelTop + labelHeight);

        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, pad, pad, paint);

        paint.setColor(textColor);
        float baseline = rect.top + (rect.height() - (labelMetrics.descent - labelMetrics.ascent)) / 2 - labelMetrics.ascent;
        canvas.drawText(text, start, end, x + pad, baseline, paint);

        paint.setColor(originalColor);
        paint.setTextSize(originalSize);
    }
}
