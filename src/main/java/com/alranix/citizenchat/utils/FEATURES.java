/*
 * Names the app areas that GetS3BucketName uses to choose a storage path.
 */
package com.alranix.citizenchat.utils;

public enum FEATURES {
    CHATS, MOMENTS, PROJECTS,PROFILE
}
