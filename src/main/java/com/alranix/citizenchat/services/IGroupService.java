/*
 * Declares group membership operations keyed by group JID: creating a group with an initial member
 * list, adding one or several members, and removing one.
 */
package com.alranix.citizenchat.services;

import com.alranix.citizenchat.models.GroupMemberItem;

import java.util.List;

public interface IGroupService {

    public void createGroup(String groupName, String groupJid, List<GroupMemberItem> groupMemberItemList);
    public void addAMemberToGroup(String jid, GroupMemberItem groupMemberItem);
    public void addMembersToGroup(String jid, List<GroupMemberItem> members);
    public void removeMember(String jid, GroupMemberItem groupMemberItem);
}
