// Stand-in for Spotlight (com.github.takusemba:spotlight:2.0.5), which no registry here serves: a round hole of the given radius in pixels.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Circle {

    private final float radius;

    public Circle(float radius) {
        this.radius = radius;
    }

    public void draw(Canvas canvas, float x, float y, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
    }
}
