/*
 * Declares an empty class with no fields or methods.
 */
package com.alranix.citizenchat.fragments;

public class CoursesFragmetn {
}
