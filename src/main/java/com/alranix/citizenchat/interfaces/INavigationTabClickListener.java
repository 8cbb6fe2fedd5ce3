/*
 * Callback with no arguments; each page reacts to its own tab.
 */
package com.alranix.citizenchat.interfaces;

/**
 * Implemented by the pages of the bottom navigation; called when their tab is clicked.
 */
public interface INavigationTabClickListener {
    void onTabClicked();
}
