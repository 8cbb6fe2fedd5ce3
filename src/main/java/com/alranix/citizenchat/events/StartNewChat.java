package com.alranix.citizenchat.events;

/**
 * Fired when a new chat is initiated.
 */
public class StartNewChat {
}
