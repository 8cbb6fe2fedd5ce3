/*
 * Callbacks a comment list raises when the user taps a comment's profile, like, reply, delete or
 * translate control. The like, delete and translate calls also carry a parent position.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.models.Comment;

public interface CommentsClickListener {

    void onProfileClicked(int pos, Comment comment);
    void onLikeClicked(Comment comment, int position, int parentPosition);
    void onReplyClicked(int pos, Comment comment);
    void onDeleteClicked(Comment comment, int position, int parentPosition);
    void onTranslateClicked(Comment comment, int position, int parentPosition);
}
