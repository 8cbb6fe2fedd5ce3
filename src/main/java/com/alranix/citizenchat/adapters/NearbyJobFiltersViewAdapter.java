/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.alranix.citizenchat.adapters;

public class NearbyJobFiltersViewAdapter {

}
