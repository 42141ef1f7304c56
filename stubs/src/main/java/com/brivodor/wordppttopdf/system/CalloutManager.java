// Stands in for the office-document engine's callout manager.
package com.brivodor.wordppttopdf.system;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class CalloutManager {

    /** How far from a stroke's point the eraser reaches, in page units. */
    private static final float ERASE_RADIUS = 10;

    /** One ink stroke, in document coordinates (page units of the stacked pages). */
    public static class Stroke {
        public final int color;
        final Path path = new Path();
        final List<float[]> points = new ArrayList<>();

        Stroke(int color) {
            this.color = color;
        }
    }

    private final MainControl control;
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stroke current;
    private int mode;
    private int penColor = Color.RED;

    CalloutManager(MainControl control) {
        this.control = control;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 0 off (touches scroll the view), 1 pen, 2 eraser.
     */
    public void setDrawingMode(int mode) {
        this.mode = mode;
        current = null;
    }

    public int getDrawingMode() {
        return mode;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public int getPenColor() {
        return penColor;
    }

    public List<Stroke> getStrokes() {
        return strokes;
    }

    void startStroke(float x, float y) {
        current = new Stroke(penColor);
        current.path.moveTo(x, y);
        current.points.add(new float[]{x, y});
        strokes.add(current);
    }

    void addPoint(float x, float y) {
        if (current == null) {
            startStroke(x, y);
            return;
        }
        current.path.lineTo(x, y);
        current.points.add(new float[]{x, y});
    }

    /**
     * Removes every stroke that passes near (x, y).
     */
    void erase(float x, float y) {
        for (int i = strokes.size() - 1; i >= 0; i--) {
            for (float[] p : strokes.get(i).points) {
                if (Math.hypot(p[0] - x, p[1] - y) <= ERASE_RADIUS) {
                    strokes.remove(i);
                    break;
                }
            }
        }
    }

    void draw(Canvas canvas) {
        for (Stroke s : strokes) {
            paint.setColor(s.color);
            canvas.drawPath(s.path, paint);
        }
    }
}
