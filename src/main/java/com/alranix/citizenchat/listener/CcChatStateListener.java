/*
 * Turns XMPP chat-state notifications into typing events on the default EventBus. Only the
 * composing state counts as typing; every other state is posted as not typing. The sender is cut
 * to its bare JID before the event is posted together with the message's language.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.events.IsTypingStatus;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.ChatStateListener;

public class CcChatStateListener implements ChatStateListener {

    @Override
    public void stateChanged(Chat chat, ChatState state, Message message) {
        String jid = message.getFrom().toString();
        boolean isComposing = false;
        if (state == ChatState.composing) {
            isComposing = true;
        }
        // A full JID such as user@host/phone becomes user@host, while a sender without a resource
        // is posted unchanged.
        if (jid.contains("/")) {
            String[] str = jid.split("/");
            jid = str[0]; //bare jid
            if (message.getFrom().toString().split("/").length > 1) {
                String res = message.getFrom().toString().split("/")[1];  //resource bind
            }
        }
        EventBus.getDefault().post(new IsTypingStatus(isComposing,jid,message.getLanguage()));
    }
}
