/*
 * Fetches relationship images for a caller-supplied URL via
 * ApiService.getallRelationshipimagesList through a lazily created, synchronized singleton, and
 * the RelationshipImagesResponseCallBack receives the result.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.RelationshipImagesResponseCallBack;

public class RelationshipRepository {
    private static RelationshipRepository instance;

    public static synchronized RelationshipRepository getInstance() {
        if (instance == null) {
            instance = new RelationshipRepository();
        }
        return instance;
    }

    public void getRelationshipimages(String url, RelationshipImagesResponseCallBack callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getallRelationshipimagesList(url, callback);
    }

}
