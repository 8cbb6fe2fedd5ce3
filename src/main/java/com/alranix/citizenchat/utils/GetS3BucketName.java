/*
 * Chooses the S3 bucket and folder for a file from the feature area and the kind of file, returned
 * as one bucket/folder string.
 */
package com.alranix.citizenchat.utils;

public class GetS3BucketName {

    public static String getName(FEATURES feature, S3FILETYPE fileType){

        switch (feature){
            case CHATS:
                // In chats only images and thumbnails get their own folders. Every other type, for
                // example VIDEO, falls through to the shared media path.
                switch (fileType){
                    case IMAGE:
                        return "cchat-filestore/pic";
                    case THUMBNAIL:
                        return "cchat-filestoreresized/pic";
                    case VIDEO:
                    case AUDIO:
                    case DOCUMENT:
                    default:
                        return "cchat-filestore/media";
                }
            case PROFILE:
                // Any profile file that is not an image, including a thumbnail, goes to the intro
                // video path.
                switch (fileType){
                    case VIDEO:
                        return "cc-filestore/introvideo";
                    case IMAGE:
                        return "cc-filestore/profile";
                    default:
                        return "cc-filestore/introvideo";
                }
            case MOMENTS:
                // Videos for moments and projects share one bucket with no folder, and everything
                // else goes to a folder for that feature.
                switch (fileType){
                    case VIDEO:
                        return "cc-mediaroot-store";
                    case IMAGE:
                    case AUDIO:
                    case THUMBNAIL :
                    case DOCUMENT:
                    default:
                        return "cc-filestore/moments";
                }
            case PROJECTS:
                switch (fileType){
                    case VIDEO:
                        return "cc-mediaroot-store";
                    case IMAGE:
                    case AUDIO:
                    case THUMBNAIL :
                    case DOCUMENT:
                    default:
                        return "cc-filestore/project";
                }
            // None of the four current constants reaches this branch, and a null feature throws
            // NullPointerException at the switch.
            default:
                return "cc-filestore/introvideo";


        }
    }

}
