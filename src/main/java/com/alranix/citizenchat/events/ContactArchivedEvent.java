/*
 * Empty marker class with only a no-argument constructor.
 */
package com.alranix.citizenchat.events;

public class ContactArchivedEvent {

    public ContactArchivedEvent(){

    }
}
