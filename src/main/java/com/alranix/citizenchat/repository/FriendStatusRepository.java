/*
 * Holds only a lazily created, synchronized singleton accessor; it defines no request methods.
 */
package com.alranix.citizenchat.repository;

public class FriendStatusRepository {
    private static FriendStatusRepository instance;

    public static synchronized FriendStatusRepository getInstance() {
        if (instance == null) {
            instance = new FriendStatusRepository();
        }
        return instance;
    }


}
