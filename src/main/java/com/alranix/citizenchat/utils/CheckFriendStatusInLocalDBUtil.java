/*
 * Returns the local user DAO's map of FriendStatus by friend ID, looked up on the application
 * context, as is.
 */
package com.alranix.citizenchat.utils;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.models.LocalUserDao;

import java.util.HashMap;

public class CheckFriendStatusInLocalDBUtil {
    public static HashMap<String, FriendStatus> getFriendsStatus(String[] friendIds) {
        HashMap<String, FriendStatus> friendStatusHashMap = LocalUserDao.get(MyApplication.getContext()).checkUserFriendStatus(friendIds);
        return friendStatusHashMap;
    }
}
