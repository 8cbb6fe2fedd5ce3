/*
 * Feeds DiffUtil for a message list. Rows are paired by position and compared with
 * ChatMessage.compareTo, and changed rows get a Bundle payload carrying the new delivery report or
 * file status.
 */
package com.alranix.citizenchat.utils;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.alranix.citizenchat.models.ChatMessage;

import java.util.List;

// Using diff util to update the message list
public class ChatMessagesDiffUtilCallback extends DiffUtil.Callback {
    List<ChatMessage> newList;
    List<ChatMessage> oldList;

    public ChatMessagesDiffUtilCallback(List<ChatMessage> newList, List<ChatMessage> oldList) {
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
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newList.get(newItemPosition).compareTo(oldList.get(oldItemPosition)) == 0;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        ChatMessage newModel = newList.get(newItemPosition);
        ChatMessage oldModel = oldList.get(oldItemPosition);

        Bundle diff = new Bundle();

        // A file-status or progress change takes precedence. Example: progress moving from 40 to
        // 60 sends only "isDownloaded" with the new file status, even if the delivery report also
        // changed.
        if (newModel.getFileStatus() == oldModel.getFileStatus() && newModel.getProgress() == oldModel.getProgress()){
            if (newModel.getDeliveryReport() != oldModel.getDeliveryReport())
                diff.putString("deliverReport", ChatMessage.getDeliveryStatusStringValue(newModel.getDeliveryReport()));
        }else{
            diff.putInt("isDownloaded", ChatMessage.getFileStatusIntValue(newModel.getFileStatus()));

        }

        // An empty Bundle becomes null, so RecyclerView rebinds the whole row.
        if (diff.size() == 0) {
            return null;
        }
        return diff;

    }
}
