/*
 * Hilt entry point installed in the activity component, with one method that injects dependencies
 * into a Ced_User_Profile instance.
 */
package com.alranix.citizenchat.ui.profilesection.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Ced_User_Profile_GeneratedInjector {
  void injectCed_User_Profile(Ced_User_Profile Ced_User_Profile);
}
