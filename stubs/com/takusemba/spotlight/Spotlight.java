// Stand-in for Spotlight (com.github.takusemba:spotlight:2.0.5), which no registry here serves: dims the screen over the activity, cuts a hole at each target in turn and shows its overlay; a tap moves to the next target.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Spotlight {

    private final ViewGroup root;
    private final SpotlightView view;
    private final List<Target> targets;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final OnSpotlightListener listener;
    private int current = -1;

    private Spotlight(Builder builder) {
        root = (ViewGroup) builder.activity.getWindow().getDecorView();
        targets = builder.targets;
        duration = builder.duration;
        interpolator = builder.interpolator;
        listener = builder.listener;
        view = new SpotlightView(builder.activity, builder.backgroundColor);
    }

    public void start() {
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start();
        if (listener != null) {
            listener.onStarted();
        }
        next();
    }

    /** Ends the current target and shows the next, or closes after the last. */
    private void next() {
        if (current >= 0) {
            Target done = targets.get(current);
            view.removeView(done.overlay);
            if (done.listener != null) {
                done.listener.onEnded();
            }
        }
        current++;
        if (current >= targets.size()) {
            // The overlay is removed at once, without the fade-out the library plays when the
            // spotlight finishes.
            root.removeView(view);
            if (listener != null) {
                listener.onEnded();
            }
            return;
        }
        Target target = targets.get(current);
        if (target.overlay != null) {
            view.addView(target.overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.invalidate();
        if (target.listener != null) {
            target.listener.onStarted();
        }
    }

    private class SpotlightView extends FrameLayout {
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int backgroundColor;
        private final int[] location = new int[2];

        SpotlightView(Context context, int backgroundColor) {
            super(context);
            this.backgroundColor = backgroundColor;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the dimmed view moves on in this stub. In the library, the
                    // spotlight advances only through its own next(), previous(), show() and
                    // finish() calls.
                    next();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(backgroundColor);
            if (current >= 0 && current < targets.size()) {
                Target target = targets.get(current);
                if (target.anchor != null) {
                    target.anchor.getLocationInWindow(location);
                    // The hole is drawn at full size at once. The library animates each target's
                    // shape as it appears.
                    target.shape.draw(canvas, location[0] + target.anchor.getWidth() / 2f,
                            location[1] + target.anchor.getHeight() / 2f, holePaint);
                }
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private List<Target> targets = new ArrayList<>();
        private int backgroundColor = 0x99000000;
        private long duration = 1000L;
        private TimeInterpolator interpolator;
        private OnSpotlightListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(List<Target> targets) {
            this.targets = targets;
            return this;
        }

        public Builder setBackgroundColorRes(int colorRes) {
            backgroundColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAnimation(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(this);
        }
    }
}
