// Stand-in for ViewAnimator (com.github.florent37:viewanimator:1.1.0), which no registry here serves: the callback of a custom animation step.
package com.github.florent37.viewanimator;

import android.view.View;

public interface AnimationListener {

    /** Called on each frame of a custom() step with the animated value. */
    interface Update<V extends View> {
        void update(V view, float value);
    }
}
