/*
 * Declares a Hilt entry point installed in the activity component, with one method that takes a
 * Ced_Categories instance for injection.
 */
package com.alranix.citizenchat.ui.category_section.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Ced_Categories.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Ced_Categories_GeneratedInjector {
  void injectCed_Categories(Ced_Categories ced_Categories);
}
