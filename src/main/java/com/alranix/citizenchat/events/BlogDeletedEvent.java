/*
 * Stores the Blog reference it is given without copying it, and getBlog returns that same object.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.Blog;

/**
 * Posted after a blog is deleted, so the list can drop it.
 */
public class BlogDeletedEvent {
    private Blog blog;

    public BlogDeletedEvent(Blog blog) {
        this.blog = blog;
    }

    public Blog getBlog() {
        return blog;
    }
}
