/*
 * Hilt entry point installed in the activity component; its single method injects dependencies
 * into a Ced_AccountDashboard instance.
 */
package com.alranix.citizenchat.ui.profilesection.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Ced_AccountDashboard_GeneratedInjector {
  void injectCed_AccountDashboard(Ced_AccountDashboard Ced_AccountDashboard);
}
