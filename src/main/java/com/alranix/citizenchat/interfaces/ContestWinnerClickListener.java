/*
 * Click callback that carries only the story's ID, not the story itself.
 */
package com.alranix.citizenchat.interfaces;

/**
 * Told which winning story was tapped in a completed contest.
 */
public interface ContestWinnerClickListener {
    void onWinnerClicked(String storyID);
}
