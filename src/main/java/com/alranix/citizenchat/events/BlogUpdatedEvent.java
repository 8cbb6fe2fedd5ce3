/*
 * Keeps the given Blog reference as it is, and getBlog hands back the same object to the reader.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.Blog;

/**
 * Posted after a blog changes, so the list can redraw it.
 */
public class BlogUpdatedEvent {
    private Blog blog;

    public BlogUpdatedEvent(Blog blog) {
        this.blog = blog;
    }

    public Blog getBlog() {
        return blog;
    }
}
