/*
 * Draws a filled circle with an outer ring behind the TextView's own text. The circle's diameter
 * is the larger of the view's width and height. The three setters set the colours and the ring
 * width, and the new values show at the next draw. Until they are set all three are 0, which gives
 * a transparent colour and no visible ring.
 */
package com.tortavio.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * This class provide circular shape with stroke over TextView
 *
 */
public class CircularTextView extends AppCompatTextView {

    private int strokeColor;
    private float strokeWidth;

    private int solidColor;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint circle = new Paint();
        circle.setColor(solidColor);
        circle.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint stroke = new Paint();
        stroke.setColor(strokeColor);
        stroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        int height = getHeight();
        int width = getWidth();

        // For a 40×30 view the diameter is 40 and the radius 20, so both circles are centred at
        // (20, 20).
        int diameter = height > width ? height : width;
        int radius = diameter / 2;

        // Forces both dimensions to the diameter so that later layouts make the view square.
        setHeight(diameter);
        setWidth(diameter);

        // draw stroke
        canvas.drawCircle(radius, radius, radius, stroke);

        // draw inside circle
        canvas.drawCircle(radius, radius, radius - strokeWidth, circle);

        // draw text
        super.draw(canvas);
    }

    public void setStrokeWidth(int dp) {
        // Converts dp to pixels, so 2 dp at density 2.0 gives a 4 px ring.
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = dp * scale;
    }

    public void setStrokeColor(String strokeColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" or a named colour and throws
        // IllegalArgumentException for anything else.
        this.strokeColor = Color.parseColor(strokeColor);
    }

    public void setSolidColor(String solidColor) {
        this.solidColor = Color.parseColor(solidColor);
    }
}
