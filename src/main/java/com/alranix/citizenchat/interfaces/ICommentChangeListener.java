/*
 * onCommentAdded carries no count, while onCommentDeleted reports the number removed.
 */
package com.alranix.citizenchat.interfaces;

/**
 * Told by MomentCommentsPopup when a comment is added, or how many were deleted.
 */
public interface ICommentChangeListener {
    void onCommentAdded();
    void onCommentDeleted(int count);
}
