package com.alranix.citizenchat.events;

/**
 * Tells the chats list to scroll to the top.
 */
public class ScrollChatsToTopEvent {


    /**
     * Has no fields, so every instance means the same thing.
     */
    public ScrollChatsToTopEvent() {
    }
}
