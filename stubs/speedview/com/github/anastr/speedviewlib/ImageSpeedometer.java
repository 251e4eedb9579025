/*
 * Stand-in for com.github.anastr.speedviewlib.ImageSpeedometer of the speedviewlib library (not
 * served here): a gauge view that keeps a speed between a minimum and a maximum and draws a dial
 * arc with a needle pointing at it. Usable from layout XML; it takes no custom attributes.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ImageSpeedometer extends View {

    private static final float START_DEGREE = 135f;
    private static final float SWEEP_DEGREE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.LTGRAY);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        speed = clamp(speed);
        invalidate();
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
        speed = clamp(speed);
        invalidate();
    }

    /**
     * Moves the needle to the speed, kept within the minimum and maximum.
     */
    public void speedTo(float speed) {
        // The needle jumps straight to the clamped value and redraws once, whereas speedviewlib's
        // speedTo moves the needle toward the new speed with an animation over a default duration.
        this.speed = clamp(speed);
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    private float clamp(float value) {
        return Math.max(minSpeed, Math.min(maxSpeed, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - stroke;
        arcPaint.setStrokeWidth(stroke);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, START_DEGREE, SWEEP_DEGREE, false, arcPaint);

        float range = maxSpeed - minSpeed;
        float fraction = range > 0 ? (speed - minSpeed) / range : 0f;
        double angle = Math.toRadians(START_DEGREE + SWEEP_DEGREE * fraction);
        float needle = radius - stroke;
        needlePaint.setStrokeWidth(stroke / 2f);
        canvas.drawLine(cx, cy, cx + (float) (needle * Math.cos(angle)), cy + (float) (needle * Math.sin(angle)), needlePaint);
        canvas.drawCircle(cx, cy, stroke / 2f, needlePaint);
    }
}
