/*
 * Declares an empty class; it holds no state and defines no methods.
 */
package com.alranix.citizenchat.models;

public class NearbyJobFilters {
}
