/*
 * Empty class with only the implicit default constructor.
 */
package com.alranix.citizenchat.events;

public class JobRemoved {
}
