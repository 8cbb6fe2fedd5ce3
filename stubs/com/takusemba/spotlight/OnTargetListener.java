// Stand-in for Spotlight (com.github.takusemba:spotlight:2.0.5), which no registry here serves: told when a target is shown and left.
package com.takusemba.spotlight;

public interface OnTargetListener {
    void onStarted();

    void onEnded();
}
