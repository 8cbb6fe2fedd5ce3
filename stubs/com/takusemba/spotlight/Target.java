// Stand-in for Spotlight (com.github.takusemba:spotlight:2.0.5), which no registry here serves: one highlighted view with its overlay.
package com.takusemba.spotlight;

import android.view.View;

import com.takusemba.spotlight.shape.Circle;

public class Target {

    final View anchor;
    final Circle shape;
    final View overlay;
    final OnTargetListener listener;

    private Target(Builder builder) {
        anchor = builder.anchor;
        shape = builder.shape;
        overlay = builder.overlay;
        listener = builder.listener;
    }

    public static class Builder {
        private View anchor;
        private Circle shape = new Circle(100f);
        private View overlay;
        private OnTargetListener listener;

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * Accepts only a Circle here, while the library's Builder takes any Shape.
         */
        public Builder setShape(Circle shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setOnTargetListener(OnTargetListener listener) {
            this.listener = listener;
            return this;
        }

        public Target build() {
            return new Target(this);
        }
    }
}
