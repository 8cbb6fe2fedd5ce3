/*
 * Empty class relying on the implicit default constructor.
 */
package com.alranix.citizenchat.events;

public class NewBlogAddedEvent {
}
