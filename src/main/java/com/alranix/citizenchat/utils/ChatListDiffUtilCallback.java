/*
 * Feeds DiffUtil for the chat list. A null list counts as empty, rows are paired by position,
 * Chat.compareTo decides whether a row changed, and changed rows get a Bundle naming what changed.
 */
package com.alranix.citizenchat.utils;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.alranix.citizenchat.models.Chat;

import java.util.List;

// Using diff util to update the chat list
    public class ChatListDiffUtilCallback extends DiffUtil.Callback {

        List<Chat> newList;
        List<Chat> oldList;

        /**
         * The new list comes first, ahead of the old one.
         */
        public ChatListDiffUtilCallback(List<Chat> newList, List<Chat> oldList) {

            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public int getOldListSize() {
            return oldList != null ? oldList.size() : 0;

        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Every pair counts as the same item, so what redraws is decided by the two methods
            // below.
            return true;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return newList.get(newItemPosition).compareTo(oldList.get(oldItemPosition)) == 0;
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            Chat newModel = newList.get(newItemPosition);
            Chat oldModel = oldList.get(oldItemPosition);

            Bundle diff = new Bundle();

            // Only this key carries a value, the new typing state. The others are plain true
            // markers.
            if (newModel.getIsTyping() != oldModel.getIsTyping())
                diff.putInt("isTyping", newModel.getIsTyping());

            // Example: an unread count going from 2 to 3 yields {"newmessage": true}.
            if (newModel.getUnreadCount() != oldModel.getUnreadCount())
                diff.putBoolean("newmessage",true);

            if (newModel.getDeliveryReport() != oldModel.getDeliveryReport())
                diff.putBoolean("deliveryStatus",true);

            if (!newModel.getJid().equals(oldModel.getJid()))
                diff.putBoolean("chatupdated",true);

            // An empty Bundle becomes null, which makes RecyclerView rebind the whole row instead
            // of a partial update.
            if (diff.size() == 0) {
                return null;
            }
            return diff;

        }
    }
