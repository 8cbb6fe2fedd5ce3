package com.alranix.citizenchat.utils;

import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * Declares no fields, so it holds no state. Builds the S3 clients of the uploads: the client the
 * caller asks for, unless the app's base-URL setting (RequestQueueSingleton.getBaseUrlOverride())
 * is set. Then the client talks to that address instead, path-style
 * ("http://127.0.0.1:8080/cc-filestore/moments/a.jpg"), as a local S3-compatible server expects,
 * and sends its requests unsigned, since such a server has no Cognito identity pool behind it.
 */
public class AmazonRelated {

    public static AmazonS3Client s3Client(AWSCredentialsProvider credentialsProvider) {
        String base = RequestQueueSingleton.getBaseUrlOverride();
        if (base == null) {
            return new AmazonS3Client(credentialsProvider);
        }
        return pointAt(new AmazonS3Client(new StaticCredentialsProvider(new AnonymousAWSCredentials())), base);
    }

    public static AmazonS3Client s3Client(AWSCredentialsProvider credentialsProvider, Region region, ClientConfiguration configuration) {
        String base = RequestQueueSingleton.getBaseUrlOverride();
        if (base == null) {
            return new AmazonS3Client(credentialsProvider, region, configuration);
        }
        return pointAt(new AmazonS3Client(new StaticCredentialsProvider(new AnonymousAWSCredentials()), region, configuration), base);
    }

    private static AmazonS3Client pointAt(AmazonS3Client s3, String base) {
        s3.setEndpoint(base);
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return s3;
    }
}
