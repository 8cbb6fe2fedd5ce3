/*
 * Page-visibility callback keyed by a string title rather than a position.
 */
package com.alranix.citizenchat.interfaces;

/**
 * Told when its page in a pager becomes visible. The argument names the page, e.g. "GLOBAL" or
 * "NEARME".
 */
public interface IFragmentVisibility {
    void onFragmentVisibility(String title);
}
