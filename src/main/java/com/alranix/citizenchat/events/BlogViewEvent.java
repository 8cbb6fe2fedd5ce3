/*
 * Stores the opened Blog by reference, and getBlog returns exactly the object passed to the
 * constructor.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.Blog;

/**
 * Posted when a blog is opened, so its view count can be raised.
 */
public class BlogViewEvent {
    private Blog blog;

    public BlogViewEvent(Blog blog) {
        this.blog = blog;
    }

    public Blog getBlog() {
        return blog;
    }
}
