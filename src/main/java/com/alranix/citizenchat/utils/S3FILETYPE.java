/*
 * Six bare constants with no fields or methods, so a value carries only its name and declaration
 * order.
 */
package com.alranix.citizenchat.utils;

/**
 * Kinds of uploaded file; GetS3BucketName picks the bucket folder from a FEATURES value and one
 * of these.
 */
public enum S3FILETYPE {
    IMAGE, THUMBNAIL, VIDEO, AUDIO, DOCUMENT, MEDIA
}
