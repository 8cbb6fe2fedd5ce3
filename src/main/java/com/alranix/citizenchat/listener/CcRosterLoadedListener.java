/*
 * After the roster loads, it stores an online flag of 1 or 0 for every entry, based on that
 * entry's current presence. It then posts RosterLoadedEvent so subscribers can refresh. A failed
 * load posts nothing.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.RosterLoadedEvent;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.RosterLoadedListener;

public class CcRosterLoadedListener implements RosterLoadedListener {

    private static CcRosterLoadedListener mCcRosterLoadedListener;
    private final EventBus eventBus = EventBus.getDefault();

    public static synchronized CcRosterLoadedListener getInstance() {
        if (mCcRosterLoadedListener == null) {
            mCcRosterLoadedListener = new CcRosterLoadedListener();
        }
        return mCcRosterLoadedListener;
    }

    @Override
    public void onRosterLoaded(Roster roster) {
        Collection<RosterEntry> entries = roster.getEntries();
        // Logs the entry count at error level so it shows even when lower log levels are filtered.
        LoggerHelper.e("ROSTERCOUNT:",""+entries.size());
        for (RosterEntry entry : entries) {
            Presence presence = roster.getPresence(entry.getJid());

            String from = entry.getJid().toString();
            String jid="";
            // Roster entries are normally bare JIDs, so usually the else branch keeps the whole
            // string. A resource, if present, is cut off.
            if (from.contains("/")) {
                String[] str = from.split("/");
                jid = str[0]; //bare jid
            }else {
                jid=entry.getJid().toString();
            }

            // The continue skips the write of 0 below, so each entry gets exactly one update.
            if(presence.getType() == Presence.Type.available && presence.getMode() == Presence.Mode.available) {
                ChatModel.get(MyApplication.getContext()).updateIsOnlineStatus(jid , 1);
                continue;
            }
            ChatModel.get(MyApplication.getContext()).updateIsOnlineStatus(jid , 0);
        }
        // Posted once, after the loop, even if the roster has no entries.
        EventBus.getDefault().post(new RosterLoadedEvent());
    }

    @Override
    public void onRosterLoadingFailed(Exception e) {

    }
}
