/*
 * Callbacks a profile comment list raises when the user taps a profile comment's profile, like,
 * reply, delete or translate control. The like, delete and translate calls also receive a parent
 * position.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.models.ProfileComment;

public interface ProfileCommentsClickListener {

    void onProfileClicked(int pos, ProfileComment comment);
    void onLikeClicked(ProfileComment comment, int position, int parentPosition);
    void onReplyClicked(int pos, ProfileComment comment);
    void onDeleteClicked(ProfileComment comment, int position, int parentPosition);
    void onTranslateClicked(ProfileComment comment, int position, int parentPosition);
}
