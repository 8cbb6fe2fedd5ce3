/*
 * Outcome callback with no arguments, so neither the new status nor the cause of an error is
 * passed on.
 */
package com.alranix.citizenchat.interfaces;

/**
 * Result of a friend-status request made through CitizensUtil (send, accept, reject, unblock,
 * unfollow, archive, restore, move). onSuccess runs on a good answer, onError on any failure.
 */
public interface ICitizenFriendStatusChangeListener {
    void onSuccess();
    void onError();
}
