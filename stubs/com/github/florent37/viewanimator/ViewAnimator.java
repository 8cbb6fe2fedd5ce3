// Stand-in for ViewAnimator (com.github.florent37:viewanimator:1.1.0), which no registry here serves: chains property animations on views.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final List<AnimationBuilder> steps = new ArrayList<>();

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().add(views, true);
    }

    /** A step that starts a new group runs after the previous group; others run with it. */
    AnimationBuilder add(View[] views, boolean newGroup) {
        AnimationBuilder step = new AnimationBuilder(this, views, newGroup);
        steps.add(step);
        return step;
    }

    public ViewAnimator start() {
        List<Animator> groups = new ArrayList<>();
        for (int i = 0; i < steps.size(); ) {
            int end = i + 1;
            while (end < steps.size() && !steps.get(end).newGroup) {
                end++;
            }
            List<AnimationBuilder> group = steps.subList(i, end);
            long duration = 300;
            for (AnimationBuilder step : group) {
                if (step.duration >= 0) {
                    duration = step.duration;
                }
            }
            List<Animator> animators = new ArrayList<>();
            for (AnimationBuilder step : group) {
                animators.addAll(step.createAnimators(duration));
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            groups.add(set);
            i = end;
        }
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(groups);
        all.start();
        return this;
    }
}
