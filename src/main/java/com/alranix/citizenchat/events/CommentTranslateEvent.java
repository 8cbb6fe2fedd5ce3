/*
 * All three values are set only by the constructor and read through the getters. parentIndex
 * locates the top-level comment in the list, childIndex locates the reply beneath it, and comment
 * is the Comment object that was passed in.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.Comment;

/**
 * Posted by CommentTranslator with the translated comment and where it sits in the list (child index for replies).
 */
public class CommentTranslateEvent {
    private int parentIndex;
    private int childIndex;
    private Comment comment;

    public CommentTranslateEvent(int parentIndex, int childIndex, Comment comment) {
        this.parentIndex = parentIndex;
        this.childIndex = childIndex;
        this.comment = comment;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public Comment getComment() {
        return comment;
    }
}
