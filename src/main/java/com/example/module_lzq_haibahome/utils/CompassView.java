/*
 * Draws a compass dial sized to the shorter side of the view, with cardinal ticks and labels,
 * minor ticks, a centre cross and a triangular pointer. It animates the view's rotation toward
 * each new heading. updateDirectionSmoothly picks the shortest turn from the current angle and
 * runs a 300 ms linear animation. Each frame stores the negated rotation in currentDegree,
 * redraws, and reports the wrapped heading to an optional listener. onDraw reads currentDegree to
 * counter-rotate the pointer, so what it draws depends on the animator having updated that field
 * first.
 */
package com.example.module_lzq_haibahome.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws a dial with N on top and a fixed pointer, and turns the whole view by minus the heading
 * through the rotation property, so that the pointer stands on the direction faced.
 */
public class CompassView extends View {

    /**
     * Heading last set by the animator; it is never wrapped, so repeated turns can push it above
     * 360 or below 0.
     */
    private float currentDegree = 0f;
    private float targetDegree = 0f;
    private Paint circlePaint, scalePaint, textPaint;
    private Paint trianglePaint;
    private Paint crossPaint;
    /**
     * Replaced by a new animator on every updateDirectionSmoothly call, which first cancels the
     * running one.
     */
    private ObjectAnimator rotationAnimator;
    private CompassListener listener;
    /**
     * Name of the target sector, set when an update starts and sent unchanged with every frame.
     */
    private String currentDirection = "东";

    public interface CompassListener {
        void onDirectionChanged(float degree, String direction);
    }

    public CompassView(Context context) {
        super(context);
        init();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint = new Paint();
        // The alpha byte is 00, so the disc fill is fully transparent and the dial shows only
        // ticks, labels and the cross.
        circlePaint.setColor(Color.parseColor("#00E0F7FA"));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        scalePaint = new Paint();
        scalePaint.setColor(Color.WHITE);
        scalePaint.setStrokeWidth(3);
        scalePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        trianglePaint = new Paint();
        trianglePaint.setColor(Color.parseColor("#2196F3"));
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setAntiAlias(true);

        crossPaint = new Paint();
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(2);
        crossPaint.setAntiAlias(true);

        setupRotationAnimator();
    }

    private void setupRotationAnimator() {
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // Radius fits the shorter side with a 20 px margin; for example, a 400 by 300 view gives
        // 150 - 20 = 130.
        int radius = Math.min(width, height) / 2 - 20;
        
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        drawFixedScales(canvas, centerX, centerY, radius);

        // The cross reaches half the radius each way from the centre and, like the ticks, turns
        // with the view.
        int crossRadius = radius / 2;
        canvas.drawLine(centerX - crossRadius, centerY, centerX + crossRadius, centerY, crossPaint);
        canvas.drawLine(centerX, centerY - crossRadius, centerX, centerY + crossRadius, crossPaint);

        canvas.save();
        // The animator sets the view's rotation to -currentDegree, so this counter-rotation keeps
        // the pointer fixed on screen while the dial turns with the view. save/restore confines it
        // to the pointer.
        canvas.rotate(currentDegree, centerX, centerY);

        drawTrianglePointer(canvas, centerX, centerY, radius);

        canvas.restore();
    }

    private void drawFixedScales(Canvas canvas, int centerX, int centerY, int radius) {
        // Canvas angle 0 is on the right and angles grow clockwise, so N stands on top at 270.
        String[] directions = {"E", "S", "W", "N"};
        
        // Cardinal ticks run from 0.9 to 0.8 of the radius at canvas angles 0, 90, 180 and 270.
        // Labels sit at 0.7 of the radius, shifted 15 px down so the 40 px text sits roughly
        // centred on that point.
        for (int i = 0; i < 4; i++) {

            canvas.drawLine(
                centerX + (float)(radius * 0.9 * Math.cos(Math.toRadians(i * 90))),
                centerY + (float)(radius * 0.9 * Math.sin(Math.toRadians(i * 90))),
                centerX + (float)(radius * 0.8 * Math.cos(Math.toRadians(i * 90))),
                centerY + (float)(radius * 0.8 * Math.sin(Math.toRadians(i * 90))),
                scalePaint
            );

            canvas.drawText(directions[i],
                    centerX + (float)(Math.cos(Math.toRadians(i * 90)) * radius * 0.7),
                    centerY + (float)(Math.sin(Math.toRadians(i * 90)) * radius * 0.7) + 15,
                    textPaint
            );
        }

        // Skipping multiples of 3 leaves eight shorter ticks, at 30°, 60°, 120° and so on, between
        // the cardinal ones.
        for (int i = 0; i < 12; i++) {
            if (i % 3 != 0) {
                canvas.drawLine(
                    centerX + (float)(radius * 0.9 * Math.cos(Math.toRadians(i * 30))),
                    centerY + (float)(radius * 0.9 * Math.sin(Math.toRadians(i * 30))),
                    centerX + (float)(radius * 0.85 * Math.cos(Math.toRadians(i * 30))),
                    centerY + (float)(radius * 0.85 * Math.sin(Math.toRadians(i * 30))),
                    scalePaint
                );
            }
        }
    }

    private void drawTrianglePointer(Canvas canvas, int centerX, int centerY, int radius) {
        Path path = new Path();
        
        // 三角形大小参数
        float triangleLength = radius * 0.75f;  // 从中心到顶点的距离
        float triangleWidth = radius * 0.15f;
        // The tip sits at canvas angle 270, straight above the centre at 0.75 of the radius. 420
        // points the same way as 60, so the two base corners lie down-right and down-left of the
        // tip, 60° apart.
        float trianglePointAngle = 270f;
        float triangleSideAngle1 = 420f;
        float triangleSideAngle2 = 120f;
        float pointX = centerX + (float)(triangleLength * Math.cos(Math.toRadians(trianglePointAngle)));
        float pointY = centerY + (float)(triangleLength * Math.sin(Math.toRadians(trianglePointAngle)));

        // Both corners are triangleWidth from the tip and 60° apart, which makes the triangle
        // equilateral; with radius 200 the tip is at (cx, cy - 150) and the corners near (cx ± 15,
        // cy - 124).
        float side1X = pointX + (float)(triangleWidth * Math.cos(Math.toRadians(triangleSideAngle1)));
        float side1Y = pointY + (float)(triangleWidth * Math.sin(Math.toRadians(triangleSideAngle1)));
        float side2X = pointX + (float)(triangleWidth * Math.cos(Math.toRadians(triangleSideAngle2)));
        float side2Y = pointY + (float)(triangleWidth * Math.sin(Math.toRadians(triangleSideAngle2)));

        path.moveTo(pointX, pointY);
        path.lineTo(side1X, side1Y);
        path.lineTo(side2X, side2Y);
        path.close();

        canvas.drawPath(path, trianglePaint);
    }

    public void setCompassListener(CompassListener listener) {
        this.listener = listener;
    }

    /**
     * Starts from currentDegree even after a cancelled animation, so the new turn begins where the
     * view actually stopped. For example, going from 350 to 10 the turn is +20: the view rotates
     * from -350 to -370, and currentDegree ends at 370, reported as 10.
     */
    public void updateDirectionSmoothly(float newDegree) {
        targetDegree = newDegree;
        currentDirection = getDirectionFromDegree(newDegree);

        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }

        float startAngle = currentDegree;
        float turn = calculateShortestRotation(currentDegree, newDegree);

        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", -startAngle, -(startAngle + turn));
        // Every turn lasts 300 ms whatever its size, so a 180° turn moves nine times faster than a
        // 20° one.
        rotationAnimator.setDuration(300);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addUpdateListener(animation -> {
            currentDegree = -(float) animation.getAnimatedValue();
            // Fires every frame with the intermediate degree brought into [0, 360), but with the
            // direction name of the target.
            if (listener != null) {
                listener.onDirectionChanged((currentDegree % 360 + 360) % 360, currentDirection);
            }
            invalidate();
        });

        rotationAnimator.start();
    }

    /**
     * Sectors are 45° wide and centred on their names, so 22.5 already counts as 东北 and 350 as 北;
     * adding 360 first brings inputs from -360 upward into [0, 360).
     */
    private String getDirectionFromDegree(float degree) {
        degree = (degree + 360) % 360;
        if (degree >= 337.5 || degree < 22.5) return "北";
        if (degree >= 22.5 && degree < 67.5) return "东北";
        if (degree >= 67.5 && degree < 112.5) return "东";
        if (degree >= 112.5 && degree < 157.5) return "东南";
        if (degree >= 157.5 && degree < 202.5) return "南";
        if (degree >= 202.5 && degree < 247.5) return "西南";
        if (degree >= 247.5 && degree < 292.5) return "西";
        return "西北";
    }

    /**
     * from may have grown past 360, so the difference is first brought within (-360, 360), then
     * wrapped once. For example, 710 → 10 gives -340 + 360 = 20, a 20° turn within [-180, 180].
     */
    private float calculateShortestRotation(float from, float to) {
        // Java's % keeps the sign of the dividend, so diff can be negative; exactly 180 or -180 is
        // returned unchanged.
        float diff = (to - from) % 360;
        if (diff > 180) {
            return diff - 360;
        } else if (diff < -180) {
            return diff + 360;
        }
        return diff;
    }
}
