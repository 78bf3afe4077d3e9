/*
 * Draws a line chart of up to two series that share one list of x labels, with y tick labels and
 * grid lines on the left. The two setters store their series and replace the shared x labels and y
 * ticks. Whichever setter ran last decides the axes for both lines. onDraw first finds the y
 * range, then lays out margins from text sizes, draws the grid, axes and thinned x labels, and
 * last draws each series through drawSeries. drawSeries reuses one Path, and toY maps a value into
 * the plot area.
 */
package com.brivelio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Line chart of up to two series over the same x labels. Each series is a map from x label to
 * value; labels missing from a map leave a gap in that line. The y axis shows the given tick values
 * and stretches above the last tick if a value is higher.
 */
public class ChartView extends View {

    /**
     * Stroke and point colour for the first and second series, picked in onDraw when it calls
     * drawSeries.
     */
    private static final int COLOR_FIRST = Color.parseColor("#ff6a3c");
    private static final int COLOR_SECOND = Color.parseColor("#3c8cff");

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset at the start of each drawSeries call, so no Path is allocated
     * while drawing.
     */
    private final Path linePath = new Path();

    /**
     * Both maps are keyed by x label. The order of xValue alone sets each point's horizontal
     * position, and keys that are not in xValue are never drawn. The setters swap null for an
     * empty collection, so onDraw never has to check these fields for null.
     */
    private Map<String, Float> value = new HashMap<>();
    private Map<String, Float> value2 = new HashMap<>();
    private List<String> xValue = new ArrayList<>();
    private List<Float> yValue = new ArrayList<>();

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        axisPaint.setColor(Color.parseColor("#999999"));
        axisPaint.setStrokeWidth(dp(1));
        gridPaint.setColor(Color.parseColor("#eeeeee"));
        gridPaint.setStrokeWidth(dp(1));
        labelPaint.setColor(Color.parseColor("#666666"));
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /** First series (drawn in orange). */
    public void setValue(Map<String, Float> value, List<String> xValue, List<Float> yValue) {
        this.value = value == null ? new HashMap<String, Float>() : value;
        setAxes(xValue, yValue);
    }

    /** Second series (drawn in blue). */
    public void setValue2(Map<String, Float> value, List<String> xValue, List<Float> yValue) {
        this.value2 = value == null ? new HashMap<String, Float>() : value;
        setAxes(xValue, yValue);
    }

    /**
     * Shared by both setters. invalidate() schedules onDraw so the new data shows on the next
     * frame.
     */
    private void setAxes(List<String> xValue, List<Float> yValue) {
        this.xValue = xValue == null ? new ArrayList<String>() : xValue;
        this.yValue = yValue == null ? new ArrayList<Float>() : yValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an exact measure spec, caps the default at an AT_MOST limit, and uses
        // 300 x 200 dp when the spec is unspecified.
        int width = resolveSize(dp(300), widthMeasureSpec);
        int height = resolveSize(dp(200), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The range starts at 0, so the plot always includes zero. Ticks can push minY down and
        // maxY up.
        float minY = 0f;
        float maxY = 0f;
        for (Float tick : yValue) {
            if (tick != null) {
                minY = Math.min(minY, tick);
                maxY = Math.max(maxY, tick);
            }
        }
        for (String x : xValue) {
            // Passing maxY as the fallback means a label missing from a series leaves the max
            // unchanged. For example, ticks 0, 50 and 100 with a value of 130 give maxY 130, so
            // the 100 tick sits below the top of the plot.
            maxY = Math.max(maxY, valueOf(value, x, maxY));
            maxY = Math.max(maxY, valueOf(value2, x, maxY));
        }
        // Stops a zero span from dividing by zero in toY. With no ticks and no values the range
        // becomes 0 to 1.
        if (maxY <= minY) {
            maxY = minY + 1f;
        }

        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float maxTickWidth = 0;
        for (Float tick : yValue) {
            maxTickWidth = Math.max(maxTickWidth, labelPaint.measureText(formatTick(tick)));
        }
        // The left margin fits the widest tick label plus 6 dp. One text height is reserved at the
        // top and one below the x axis for labels.
        float left = getPaddingLeft() + maxTickWidth + dp(6);
        float right = getWidth() - getPaddingRight() - dp(10);
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - textHeight - dp(6);
        // If padding and labels leave no room, nothing at all is drawn, not even the axes.
        if (right <= left || bottom <= top) {
            return;
        }

        // Y ticks with grid lines.
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        for (Float tick : yValue) {
            if (tick == null) {
                continue;
            }
            float y = toY(tick, minY, maxY, top, bottom);
            canvas.drawLine(left, y, right, y, gridPaint);
            // Subtracting half of ascent plus descent from y centres the text vertically on its
            // grid line, and right alignment ends the text 4 dp left of the axis.
            canvas.drawText(formatTick(tick), left - dp(4), y - (fm.ascent + fm.descent) / 2, labelPaint);
        }
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        int count = xValue.size();
        if (count == 0) {
            return;
        }
        // With a single label the step is 0, and that point is drawn at the horizontal centre
        // instead.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        // X labels, thinned out so that they do not overlap.
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String x : xValue) {
            widest = Math.max(widest, labelPaint.measureText(x == null ? "" : x));
        }
        // Shows only every n-th label, with n large enough that the widest label plus 6 dp fits in
        // n steps. For example, at density 1 a widest label of 40 px and a step of 20 px give
        // ceil(46 / 20) = 3, so labels 0, 3, 6 and so on are drawn.
        int every = step > 0 ? Math.max(1, (int) Math.ceil((widest + dp(6)) / step)) : 1;
        for (int i = 0; i < count; i += every) {
            String label = xValue.get(i) == null ? "" : xValue.get(i);
            float x = count > 1 ? left + i * step : (left + right) / 2;
            // Subtracting the negative ascent puts the top of the label text 4 dp below the x
            // axis.
            canvas.drawText(label, x, bottom + dp(4) - fm.ascent, labelPaint);
        }

        // The series are drawn after the grid and labels so their lines sit on top, and the second
        // series covers the first where they cross.
        drawSeries(canvas, value, COLOR_FIRST, left, step, right, minY, maxY, top, bottom);
        drawSeries(canvas, value2, COLOR_SECOND, left, step, right, minY, maxY, top, bottom);
    }

    /**
     * Walks xValue in order. A missing value lifts the pen, so the next point starts a new subpath
     * with moveTo. For labels A, B and C where B is missing, dots are drawn at A and C with no
     * line between them. A point with no neighbours shows only as its dot.
     */
    private void drawSeries(Canvas canvas, Map<String, Float> series, int color, float left, float step, float right,
                            float minY, float maxY, float top, float bottom) {
        if (series.isEmpty()) {
            return;
        }
        linePaint.setColor(color);
        pointPaint.setColor(color);
        linePath.reset();
        boolean penDown = false;
        int count = xValue.size();
        for (int i = 0; i < count; i++) {
            Float v = series.get(xValue.get(i));
            if (v == null) {
                penDown = false;
                continue;
            }
            float x = count > 1 ? left + i * step : (left + right) / 2;
            float y = toY(v, minY, maxY, top, bottom);
            if (penDown) {
                linePath.lineTo(x, y);
            } else {
                linePath.moveTo(x, y);
                penDown = true;
            }
            canvas.drawCircle(x, y, dp(2.5f), pointPaint);
        }
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * Gives the fallback when the key is absent or mapped to null.
     */
    private static float valueOf(Map<String, Float> series, String key, float fallback) {
        Float v = series.get(key);
        return v == null ? fallback : v;
    }

    /**
     * Linear map where minY lands on bottom and maxY on top. For example, with minY 0, maxY 100,
     * top 10 and bottom 110, a value of 25 gives 110 - 0.25 * 100 = 85.
     */
    private static float toY(float v, float minY, float maxY, float top, float bottom) {
        return bottom - (v - minY) / (maxY - minY) * (bottom - top);
    }

    private static String formatTick(Float tick) {
        // Locale.US keeps a dot as the decimal separator, so 50 becomes "50.00". A null tick gives
        // empty text, which adds no width to the left margin.
        return tick == null ? "" : String.format(Locale.US, "%.2f", tick);
    }

    /**
     * The float version is unrounded and is used for stroke widths and the point radius.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds half up to whole pixels. For example, 1 dp at density 2.625 gives 3.125, which
     * becomes 3.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
