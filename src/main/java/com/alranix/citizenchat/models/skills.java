package com.alranix.citizenchat.models;

/**
 * A skill on a user's resume. No caller reads or sets any field.
 */
public class skills {

}
