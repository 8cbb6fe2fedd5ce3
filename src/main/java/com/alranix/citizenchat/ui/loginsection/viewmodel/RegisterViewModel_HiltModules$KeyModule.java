/*
 * Returns the RegisterViewModel class's fully qualified name as a string key.
 */
package com.alranix.citizenchat.ui.loginsection.viewmodel;

public final class RegisterViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "com.alranix.citizenchat.ui.loginsection.viewmodel.RegisterViewModel";
    }
}
