/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.alranix.citizenchat.models.community;

public class CommunityWallpaper {
}
