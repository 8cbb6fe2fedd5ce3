// Stand-in for ViewAnimator (com.github.florent37:viewanimator:1.1.0), which no registry here serves: one step of a ViewAnimator chain.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private final ViewAnimator viewAnimator;
    private final View[] views;
    final boolean newGroup;
    private final List<ValueAnimator> animators = new ArrayList<>();
    private boolean dp;
    long duration = -1;
    private Interpolator interpolator;
    private int repeatCount;

    AnimationBuilder(ViewAnimator viewAnimator, View[] views, boolean newGroup) {
        this.viewAnimator = viewAnimator;
        this.views = views;
        this.newGroup = newGroup;
    }

    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.add(views, false);
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.add(views, true);
    }

    /** Translations given after this are in dp. */
    public AnimationBuilder dp() {
        dp = true;
        return this;
    }

    public AnimationBuilder alpha(float... values) {
        return property("alpha", values);
    }

    public AnimationBuilder scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    public AnimationBuilder rotation(float... values) {
        return property("rotation", values);
    }

    public AnimationBuilder translationX(float... values) {
        return property("translationX", toPx(values));
    }

    public AnimationBuilder translationY(float... values) {
        return property("translationY", toPx(values));
    }

    public AnimationBuilder shake() {
        float d = views[0].getResources().getDisplayMetrics().density;
        return property("translationX", 0, 10 * d, -10 * d, 10 * d, -10 * d, 6 * d, -6 * d, 3 * d, -3 * d, 0);
    }

    public AnimationBuilder zoomIn() {
        scale(0.45f, 1f);
        return alpha(0f, 1f);
    }

    public AnimationBuilder fadeIn() {
        return alpha(0f, 1f);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> AnimationBuilder custom(final AnimationListener.Update<V> update, float... values) {
        for (final View view : views) {
            ValueAnimator animator = ValueAnimator.ofFloat(values);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    update.update((V) view, (Float) animation.getAnimatedValue());
                }
            });
            animators.add(animator);
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimationBuilder accelerate() {
        return interpolator(new AccelerateInterpolator());
    }

    public AnimationBuilder decelerate() {
        return interpolator(new DecelerateInterpolator());
    }

    public AnimationBuilder repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }

    /** groupDuration is used when this step sets none of its own. */
    List<Animator> createAnimators(long groupDuration) {
        List<Animator> result = new ArrayList<>();
        for (ValueAnimator animator : animators) {
            animator.setDuration(duration >= 0 ? duration : groupDuration);
            animator.setRepeatCount(repeatCount);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            result.add(animator);
        }
        return result;
    }

    private AnimationBuilder property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    private float[] toPx(float[] values) {
        if (!dp) {
            return values;
        }
        float density = views[0].getResources().getDisplayMetrics().density;
        float[] px = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            px[i] = values[i] * density;
        }
        return px;
    }
}
