/*
 * Supplies the fully qualified HomeViewModel class name as a string key.
 */
package com.alranix.citizenchat.ui.newhomesection.model;

public final class HomeViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "com.alranix.citizenchat.ui.newhomesection.model.HomeViewModel";
    }
}
