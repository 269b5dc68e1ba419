/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * LineChart: a line chart view with an x axis, a left and a right y axis and line data.
 * It draws each data set as a line over the entries' range, the x labels from the x axis's formatter,
 * and, with a MarkerView set, shows the marker at the entry nearest to a touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    /**
     * Both y axes are only held, and onDraw draws no y labels, grid lines or axis lines from them,
     * unlike the library, which draws each enabled axis.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleEnabled = true;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private MarkerView markerView;
    private Entry highlighted;

    // The range of the data, worked out by computeRange.
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Whether the chart may be zoomed (kept; the stand-in does not zoom). */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
        invalidate();
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
        this.highlighted = null;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    @Override
    public void setData(LineData data) {
        highlighted = null;
        super.setData(data);
    }

    /** Works out the data range and the drawing area; false when there is nothing to draw. */
    private boolean computeRange() {
        LineData data = getData();
        boolean any = false;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    if (!any) {
                        minX = maxX = e.getX();
                        minY = maxY = e.getY();
                        any = true;
                    }
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (!any) {
            return false;
        }
        // The y range always takes in zero in this stub, while the library by default fits the
        // axis to the data's minimum with some padding.
        minY = Math.min(minY, 0f);
        if (maxY == minY) {
            maxY = minY + 1f;
        }
        float pad = dp(16);
        float bottom = getHeight() - pad - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(16) : 0);
        getViewPortHandler().setContentRect(pad, pad, getWidth() - pad, bottom);
        return true;
    }

    private float toPixelX(float x) {
        RectF r = getViewPortHandler().getContentRect();
        return maxX == minX ? r.centerX() : r.left + (x - minX) / (maxX - minX) * r.width();
    }

    private float toPixelY(float y) {
        RectF r = getViewPortHandler().getContentRect();
        return r.bottom - (y - minY) / (maxY - minY) * r.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeRange()) {
            return;
        }
        RectF r = getViewPortHandler().getContentRect();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, paint);
        }
        paint.setStrokeWidth(dp(1));
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(r, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        }
        LineDataSet first = getData().getDataSets().get(0);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(10));
            paint.setTextAlign(Paint.Align.CENTER);
            // X labels are drawn at every entry of the first data set only, not at evenly spaced
            // axis positions as in the library.
            for (Entry e : first.getEntries()) {
                canvas.drawText(xAxis.getFormattedLabel(e.getX()), toPixelX(e.getX()), r.bottom + dp(13), paint);
            }
        }
        for (LineDataSet set : getData().getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (markerView != null && highlighted != null) {
            markerView.draw(canvas, toPixelX(highlighted.getX()), toPixelY(highlighted.getY()));
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        if (set.getEntries().isEmpty()) {
            return;
        }
        int color = set.getColors().isEmpty() ? Color.BLUE : set.getColors().get(0);
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int n = 0; n < set.getEntries().size(); n++) {
            Entry e = set.getEntries().get(n);
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            if (n == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1.5f));
        paint.setColor(color);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        for (Entry e : set.getEntries()) {
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            paint.setColor(set.getCircleColor() != null ? set.getCircleColor() : color);
            canvas.drawCircle(x, y, dp(3), paint);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(color);
                // Values are printed with String.valueOf, giving text such as 3.0 with no value
                // formatter, unlike the library, which formats them through the data set's
                // formatter.
                canvas.drawText(String.valueOf(e.getY()), x, y - dp(6), paint);
            }
        }
    }

    /**
     * With a marker set, a touch highlights the entry nearest to it (by x) and hands it to the
     * marker's refreshContent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (markerView == null || !computeRange()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            for (LineDataSet set : getData().getDataSets()) {
                for (Entry e : set.getEntries()) {
                    // Only the horizontal distance counts, over all data sets, and no highlight
                    // line is drawn, while the library also draws a highlight indicator at the
                    // chosen entry.
                    float distance = Math.abs(toPixelX(e.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        nearest = e;
                    }
                }
            }
            if (nearest != null && nearest != highlighted) {
                highlighted = nearest;
                markerView.refreshContent(nearest);
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
