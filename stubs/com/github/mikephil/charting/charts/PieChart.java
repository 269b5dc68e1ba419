/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * PieChart: a pie chart view with pie data. It draws one slice per entry in the data set's
 * colours, and each slice's text (from the data set's value formatter) outside the slice at the end
 * of a short line.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Extra space (dp) left free around the pie. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.offsetLeft = left;
        this.offsetTop = top;
        this.offsetRight = right;
        this.offsetBottom = bottom;
        invalidate();
    }

    /** Whether the pie turns with a drag (kept; the stand-in does not turn). */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Whether a tap highlights a slice (kept; the stand-in does not highlight). */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieData data = getData();
        if (data == null || data.getDataSet() == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getEntries()) {
            total += Math.abs(e.getValue());
        }
        if (total <= 0f) {
            return;
        }
        float left = dp(offsetLeft);
        float top = dp(offsetTop);
        float width = getWidth() - left - dp(offsetRight);
        float height = getHeight() - top - dp(offsetBottom);
        getViewPortHandler().setContentRect(left, top, left + width, top + height);
        // Room outside the pie for the value lines and texts.
        float outer = 1f + set.getValueLinePart1Length() + set.getValueLinePart2Length();
        float radius = Math.min(width, height) / 2f / outer;
        if (radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        // The pie is drawn solid, with no centre hole and no entry labels, unlike the library,
        // which by default draws a hole and each entry's label.
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        int n = 0;
        for (PieEntry e : set.getEntries()) {
            float sweep = Math.abs(e.getValue()) / total * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColors().isEmpty() ? Color.GRAY : set.getColors().get(n % set.getColors().size()));
            // The slice space is used here as degrees of arc, so the same value leaves wider gaps
            // on bigger pies, while in the library it is a width in dp.
            float gap = set.getEntries().size() > 1 ? Math.min(set.getSliceSpace(), sweep / 2f) : 0f;
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, paint);
            drawValue(canvas, set, e, cx, cy, radius, angle + sweep / 2f);
            angle += sweep;
            n++;
        }
    }

    /**
     * The text always goes outside at the end of the line, while the library puts values inside
     * the slices unless the value position is set to outside.
     */
    private void drawValue(Canvas canvas, PieDataSet set, PieEntry e, float cx, float cy, float radius, float middle) {
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, getViewPortHandler())
                : String.valueOf(e.getValue());
        double rad = Math.toRadians(middle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
        float bend = radius * (1f + set.getValueLinePart1Length());
        float x0 = cx + cos * start;
        float y0 = cy + sin * start;
        float x1 = cx + cos * bend;
        float y1 = cy + sin * bend;
        float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
        paint.setStrokeWidth(dp(1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getValueLineColor() != null ? set.getValueLineColor() : Color.DKGRAY);
        canvas.drawLine(x0, y0, x1, y1, paint);
        canvas.drawLine(x1, y1, x2, y1, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor() != null ? set.getValueTextColor() : Color.DKGRAY);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(text, x2, y1, paint);
    }
}
