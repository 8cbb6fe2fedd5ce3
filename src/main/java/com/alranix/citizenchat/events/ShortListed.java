/*
 * Stateless class; its only constructor takes no arguments and stores nothing.
 */
package com.alranix.citizenchat.events;

public class ShortListed {


    public ShortListed() {
    }
}
