/*
 * Stores the caller's list reference, and the getter returns that same list, so a change made on
 * either side shows on both.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.GroupMemberItem;

import java.util.ArrayList;

public class SelectedFriendsData {
    ArrayList<GroupMemberItem> selectedMembers;

    public SelectedFriendsData(ArrayList<GroupMemberItem> selectedMembers) {
        this.selectedMembers=selectedMembers;
    }

    public ArrayList<GroupMemberItem> getSelectedMembers() {
        return selectedMembers;
    }
}
