/*
 * Copies contact presence changes into the local chat store's online flag and posts a
 * SetUserStatus event for each change. The callbacks for added, updated and deleted roster entries
 * do nothing.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.SetUserStatus;
import com.alranix.citizenchat.models.ChatModel;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.RosterListener;
import org.jxmpp.jid.Jid;

public class CcRosterListener implements RosterListener {

    private static CcRosterListener mCcRosterListener;
    /**
     * Caches the default bus once per instance so each presence change posts to the same bus.
     */
    private final EventBus eventBus = EventBus.getDefault();

    /**
     * Synchronized lazy singleton, so every registration shares one listener.
     */
    public static synchronized CcRosterListener getInstance() {
        if (mCcRosterListener == null) {
            mCcRosterListener = new CcRosterListener();
        }
        return mCcRosterListener;
    }

    @Override
    public void entriesAdded(Collection<Jid> addresses) {
    }

    @Override
    public void entriesUpdated(Collection<Jid> collection) {

    }

    @Override
    public void entriesDeleted(Collection<Jid> collection) {

    }

    @Override
    public void presenceChanged(Presence presence) {
        String from = presence.getFrom().toString();
        String jid="";
        if (from.contains("/")) {
            String[] str = from.split("/");
            jid = str[0]; //bare jid
        }
        // Online needs both type available and mode available. A presence whose mode is away, xa,
        // dnd or chat, or whose type is unavailable, stores 0 and posts false.
        if (presence.getType() == Presence.Type.available && presence.getMode() == Presence.Mode.available) {
            ChatModel.get(MyApplication.getContext()).updateIsOnlineStatus(jid , 1);
            eventBus.post(new SetUserStatus(jid, true));
        } else {
            ChatModel.get(MyApplication.getContext()).updateIsOnlineStatus(jid , 0);
            eventBus.post(new SetUserStatus(jid, false));
        }
    }

}
