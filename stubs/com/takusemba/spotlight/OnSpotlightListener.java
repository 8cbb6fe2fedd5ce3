// Stand-in for Spotlight (com.github.takusemba:spotlight:2.0.5), which no registry here serves: told when the spotlight opens and closes.
package com.takusemba.spotlight;

public interface OnSpotlightListener {
    void onStarted();

    void onEnded();
}
