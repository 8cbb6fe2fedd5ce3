/*
 * Shows one conversation's messages in a RecyclerView, loading them from ChatMessagesDAO for the
 * jid given to the constructor and keeping them in mChatMessageList. Each message's
 * ChatMessage.Type becomes an int view type, which picks a layout and a view-holder class; the
 * bind methods then cast the holder back by that same view type. A single MediaPlayer is shared by
 * all audio rows, together with the holder that shows it and a SeekBarUpdater that reschedules
 * itself to move that row's seek bar. Rows change through targeted notify calls, a DiffUtil pass
 * or a full reload from the DAO. The static formatting and reply-preview helpers read the static
 * context, so the constructor must run before they are used.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.utils.ChatMessagesDiffUtilCallback;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Every view-type constant below is returned by getItemViewType and gets its own case in
 * onCreateViewHolder. The holder class created for a type must match the cast used for that type
 * in both bind methods, or binding throws ClassCastException.
 */
public class CommunityChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int SENT = 1;
    private static final int RECEIVED = 2;
    private static final int IMAGE_SENT = 3;
    private static final int IMAGE_RECEIVED = 4;
    private static final int AUDIO_SENT = 5;
    private static final int AUDIO_RECEIVED = 6;
    private static final int VIDEO_SENT = 7;
    private static final int VIDEO_RECEIVED = 8;
    private static final int PDF_SENT = 9;
    private static final int PDF_RECEIVED = 10;
    private static final int DOCUMENT_SENT = 11;
    private static final int DOCUMENT_RECEIVED = 12;
    private static final int CONTACT_SENT = 13;
    private static final int CONTACT_RECEIVED = 14;
    private static final int LOCATION_SENT = 15;
    private static final int LOCATION_RECEIVED = 16;
    private static final int YOUTUBELINK_SENT = 17;
    private static final int YOUTUBELINK_RECEIVED = 18;
    private static final int GALLERY_AUDIO_SENT = 19;

    private static final int GALLERY_AUDIO_RECEIVED = 20;
    private static final int GALLERY_VIDEO_SENT = 21;
    private static final int GALLERY_VIDEO_RECEIVED = 22;
    private static final int GIF_SENT=23;
    private static final int GIF_RECEIVED=24;
    private static final int BUSINESS_CARD_SENT=25;
    private static final int BUSINESS_CARD_RECEIVED=26;

    /**
     * These static fields are shared by every adapter instance, and each new instance overwrites
     * them in its constructor.
     */
    public static boolean isFromFilter;
    ItemClickListeners itemClickListeners;


    /**
     * These are two drawable resources for name backgrounds, indexed 0 and 1.
     */
    private final int[] backgroundColors = {
            R.drawable.sender_name_bg,
            R.drawable.receiver_name_bg
    };

    private PrefManager prefManager;
    private String contactJid;
    /**
     * The list is public and is mutated in place by most methods. onMessageAdd and
     * onMessageAddWithOutScroll instead replace the reference with a fresh list from the DAO.
     */
    public List<ChatMessage> mChatMessageList;
    private static final String LOGTAG = "ChatMessageAdapter";
    private OnInformRecyclerViewToScrollDownListener mOnInformRecyclerViewToScrollDownListener;
    private LayoutInflater mLayoutInflater;
    /**
     * The context is static, so dpToPx and getReplyMessageAttributes can use it without an
     * instance. It always holds the context of the most recently constructed adapter, or the one
     * last passed to setContext.
     */
    private static Context mContext;
    public static String  sColor= "#00a9cb";
    public static int sCorner=8;
    public static int sMargin=8;
    public static int sBorder=0;
    public static int selectedIndex;
    public static String searchString ="";
    /**
     * Holds the position of the previous bind, which setItemAnimation uses to choose the animation
     * direction. It starts at -1, so the first bound row always gets the up-from-bottom animation.
     */
    private int lastIndex = -1;

    /**
     * Guards updateChatMessages against re-entrant calls. A call made while a diff is being
     * applied returns at once and its list is dropped, not queued.
     */
    boolean isUpdateChatMessagesRunning = false;

    /**
     * This holds the Glide options built in the constructor: fit-centre, then 8dp rounded corners.
     */
    public static RequestOptions requestOptions;
    /**
     * These are the audio playback state shared by all audio rows: the one active player, the
     * holder currently showing it, and that row's adapter position (-1 when none). In this file
     * they are only read and reset.
     */
    MediaPlayer mediaPlayer;
    CommunityChatMessageAudioViewHolder playingHolder;
    int currentPlayingPosition;
    SeekBarUpdater seekBarUpdater;
    Random rnd = new Random();

    public void setmOnInformRecyclerViewToScrollDownListener(OnInformRecyclerViewToScrollDownListener mOnInformRecyclerViewToScrollDownListener) {
        this.mOnInformRecyclerViewToScrollDownListener = mOnInformRecyclerViewToScrollDownListener;
    }

    /**
     * Runs on the seek bar's message queue while a holder and a player both exist. Each tick
     * copies the player position to the seek bar and the elapsed-time label, then posts itself
     * again 200 ms later. It stops rescheduling once playingHolder or mediaPlayer becomes null, or
     * when removeCallbacks cancels the pending post.
     */
    private class SeekBarUpdater implements Runnable {

        @Override
        public void run() {

            if (playingHolder != null && mediaPlayer != null) {
                playingHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                if (mediaPlayer == null) return;
                // The listener is installed again on every tick. A drag by the user seeks the
                // player. A progress value equal to the full duration releases the player, which
                // in turn resets the row through updateNonPlayingView.
                playingHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);
                        }
                        if (progress == mediaPlayer.getDuration()) {

                            releaseMediaPlayer();
                        }

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // The trailing slash is there because the total duration is shown next to this
                // label, giving for example "01:05/03:20".
                playingHolder.currentDuration.setText(formatMillisToMinutes(mediaPlayer.getCurrentPosition()) + "/");


                playingHolder.seekBar.postDelayed(this, 200);
            }
        }
    }

    /**
     * When the recycled row is the one bound to the playing audio, its views are reset and the
     * holder link is dropped so the updater stops drawing into a reused view. The player itself is
     * not released here.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (currentPlayingPosition == holder.getAdapterPosition()) {
            if (playingHolder != null) {
                updateNonPlayingView(playingHolder);
            }
            playingHolder = null;
        }
    }

    /**
     * Cancels any pending updater post on this holder's seek bar. It then disables the bar, resets
     * the progress to 0 and the elapsed label to "00:00/", and shows the play icon.
     */
    public void updateNonPlayingView(CommunityChatMessageAudioViewHolder holder) {
        holder.seekBar.removeCallbacks(seekBarUpdater);
        holder.seekBar.setEnabled(false);
        holder.seekBar.setProgress(0);
        holder.currentDuration.setText("00:00/");
        playingHolder.controlBtn.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_music_player_play));
    }

    /**
     * Syncs the playing holder with the player. The seek bar's maximum is the duration in
     * milliseconds, so player positions can be written straight into the bar. It returns silently
     * when either the player or the holder is missing.
     */
    public void updatePlayingView() {
        if (mediaPlayer == null) return;
        if (playingHolder == null) return;
        playingHolder.seekBar.setMax(mediaPlayer.getDuration());
        playingHolder.totalDuration.setText(formatMillisToMinutes(mediaPlayer.getDuration()));
        playingHolder.currentDuration.setText(formatMillisToMinutes(mediaPlayer.getCurrentPosition()));
        playingHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.seekBar.setEnabled(true);

        // While the player is playing, the updater is started 100 ms later and the pause icon is
        // shown. Otherwise any pending update is cancelled and the play icon is shown.
        if (mediaPlayer.isPlaying()) {
            playingHolder.seekBar.postDelayed(seekBarUpdater, 100);
            playingHolder.controlBtn.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_pause_button));
        } else {
            playingHolder.seekBar.removeCallbacks(seekBarUpdater);
            playingHolder.controlBtn.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_music_player_play));
        }
    }

    /**
     * mContext must be assigned before the dpToPx calls below, because dpToPx reads the static
     * field. The emoji provider is installed on every construction. The message list is loaded
     * synchronously from the DAO for the given jid.
     */
    public CommunityChatAdapter(Context context, String jid, ItemClickListeners itemClickListeners, boolean isFromFilter, String searchString1) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        contactJid = jid;
        prefManager = PrefManager.getInstance();
        EmojiManager.install(new IosEmojiProvider());
        CommunityChatAdapter.isFromFilter = isFromFilter;
        searchString = searchString1;
        selectedIndex = -1;
        currentPlayingPosition = -1;
        seekBarUpdater = new SeekBarUpdater();
        requestOptions = new RequestOptions();
        requestOptions = requestOptions.transforms(new FitCenter(), new RoundedCorners((int) dpToPx(8f)));
        // The corner radius is 8dp, and the margin and border are 0. At a density of 2.0, sCorner
        // becomes 16 px.
        sCorner = (int) dpToPx(8f);
        sMargin = (int) dpToPx(0f);
        sBorder = (int) dpToPx(0);
        this.itemClickListeners = itemClickListeners;
        mChatMessageList = ChatMessagesDAO.get(context).getMessages(jid);
    }

    /**
     * Does nothing when no player exists. This check is needed because releaseMediaPlayer
     * dereferences mediaPlayer without checking it.
     */
    public void stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }
    /**
     * Pauses the player only. The seek bar, the icon and any scheduled updater are left as they
     * are.
     */
    public void pausePlayer()
    {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Replaces the mediaPlayer reference with a new player reading from the file's descriptor and
     * prepares it synchronously. The stream is closed after prepare, once the player has read the
     * descriptor. Any failure, such as a missing file or an unsupported format, is only printed.
     */
    public void startMediaPlayer(String path) {
        try {

            mediaPlayer = new MediaPlayer();
            FileInputStream fileInputStream=new FileInputStream(path);
            mediaPlayer.setDataSource(fileInputStream.getFD());
            mediaPlayer.prepare();
            fileInputStream.close();
            if (mediaPlayer != null) {
                // The prepared callback starts playback and refreshes the playing row. The
                // completion callback releases the player, which also resets that row.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        updatePlayingView();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        releaseMediaPlayer();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view is reset first, while playingHolder still points at the row. The player is then
     * released and nulled, and the playing position is cleared to -1. Callers must ensure
     * mediaPlayer is not null.
     */
    private void releaseMediaPlayer() {
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder);
        }
        mediaPlayer.release();
        mediaPlayer = null;
        currentPlayingPosition = -1;
    }

    /**
     * Computes the difference between the new list and the current contents, dispatches the
     * row-level inserts, removes and changes to this adapter, and then copies the new items into
     * the existing list object. The new list must be a separate instance, because clearing the
     * current list first would otherwise also empty it.
     */
    public void updateChatMessages(List<ChatMessage> newChatMessageList) {
        if (isUpdateChatMessagesRunning) {
            return;
        }
        isUpdateChatMessagesRunning = true;

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChatMessagesDiffUtilCallback(newChatMessageList, mChatMessageList));
        diffResult.dispatchUpdatesTo(this);
        mChatMessageList.clear();
        mChatMessageList.addAll(newChatMessageList);
        isUpdateChatMessagesRunning = false;
    }


    /**
     * The index must be within the list, or List.get throws.
     */
    public ChatMessage getMessageAtIndex(int index) {
        return mChatMessageList.get(index);
    }

    /**
     * Appends the message as the last row and then asks the listener to scroll.
     * setmOnInformRecyclerViewToScrollDownListener must have been called before this.
     */
    public void addNewMessage(ChatMessage message) {

        mChatMessageList.add(message);
        notifyItemInserted(mChatMessageList.size() - 1);
        informRecyclerViewToScrollDown();
    }

    /**
     * The row is found with indexOf, which relies on ChatMessage.equals. An absent message (index
     * -1) returns without any change. Exceptions from removal or notification are printed, not
     * thrown.
     */
    public void deleteMessage(ChatMessage message) {
        int index = mChatMessageList.indexOf(message);
        LoggerHelper.e("DELETE MESSAGE", "" + index);
        if(index==-1)
        {
            return;
        }
        try {

            mChatMessageList.remove(index);
            notifyItemRemoved(index);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the matching item and notifies that row with a Bundle payload. The payload holds
     * the file status as an int under "isDownloaded" and the delivery status as a string under
     * "deliverReport". The payload bind path then rebinds the row without replaying its animation
     * or resetting its long-click listener.
     */
    public void updateMessage(ChatMessage message) {
        int index = mChatMessageList.indexOf(message);
        if (index == -1) {
            return;
        }
        ChatMessage oldMessage = mChatMessageList.get(index);
        Bundle bundle = new Bundle();
        bundle.putInt("isDownloaded", ChatMessage.getFileStatusIntValue(message.getFileStatus()));
        bundle.putString("deliverReport", ChatMessage.getDeliveryStatusStringValue(message.getDeliveryReport()));
        mChatMessageList.set(index, message);
        notifyItemChanged(index, bundle);
    }

    /**
     * A change notice without a payload sends the row through the full two-argument bind. The
     * video holder therefore rebinds from scratch.
     */
    public void reloadVideo(ChatMessage message) {
        int index = mChatMessageList.indexOf(message);
        if (index == -1) {
            return;
        }
        notifyItemChanged(index);
    }

    /**
     * There is no bounds check, so an index outside the list throws from List.remove.
     */
    public void deleteMessage(int index) {
        mChatMessageList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Marks the message as completed and sets its local path in place. The adapter is not
     * notified, so the row shows this only on its next bind.
     */
    public void updateChatMessageDownloadedItem(int index, String filePath) {
        ChatMessage message = mChatMessageList.get(index);
        message.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
        message.setAttachmentPath(filePath);
    }

    /**
     * Returns the part after the first "/" when one follows it. For example, "group/alice" gives
     * "alice" and "a/b/c" gives "b". A string with no slash, or one whose only slash ends it such
     * as "group/", is returned unchanged.
     */
    public static String updateSenderName(String senderId) {
        if (senderId.contains("/")) {
            if (senderId.split("/").length > 1) {
                return senderId.split("/")[1];
            } else {
                return senderId;
            }
        } else {
            return senderId;
        }
    }

    /**
     * This is the counterpart of updateSenderName and returns the part before the first "/". For
     * example, "group/alice" gives "group". Strings with no text after the slash are returned
     * unchanged.
     */
    public static String getSenderId(String senderId) {
        if (senderId.contains("/")) {
            if (senderId.split("/").length > 1) {
                return senderId.split("/")[0];
            } else {
                return senderId;
            }
        } else {
            return senderId;
        }
    }


    public PrefManager getPrefManager() {
        return prefManager;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context c) {
        mContext = c;
    }

    /**
     * Passes the list size to the listener, which is one past the last index. For example, 10
     * messages pass 10.
     */
    public void informRecyclerViewToScrollDown() {
        mOnInformRecyclerViewToScrollDownListener.onInformRecyclerViewToScrollDown(mChatMessageList.size());
    }

    /**
     * Stores the found index in the static selectedIndex. When the message is absent,
     * selectedIndex is left at -1 and the listener gets the list size instead, as in a plain
     * scroll-down.
     */
    public void informRecyclerViewScrollToIndex(ChatMessage message) {
        selectedIndex = mChatMessageList.indexOf(message);
        if (selectedIndex != -1) {
            mOnInformRecyclerViewToScrollDownListener.onInformRecyclerViewToScrollDown(selectedIndex);
        } else {
            mOnInformRecyclerViewToScrollDownListener.onInformRecyclerViewToScrollDown(mChatMessageList.size());
        }
    }

    public int getReplyMessageIndex(ChatMessage message) {
        return mChatMessageList.indexOf(message);
    }


    /**
     * The host implements this to scroll its RecyclerView to the given position.
     */
    public interface OnInformRecyclerViewToScrollDownListener {
        public void onInformRecyclerViewToScrollDown(int position);
    }

    /**
     * Formats a size with base-1024 units, choosing the unit from the integer part of log base
     * 1024. For 1536, log10(1536)/log10(1024) ≈ 1.06 gives 1, and 1536/1024 = 1.5 gives "1.5 KB".
     * For 500 the result is "500 B". Zero or negative sizes give "0", and the units stop at TB.
     */
    public static String getFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Builds the reply-preview map with the keys "SENDER", "MESSAGE" and "colorCode". SENDER is
     * "You" only for the nine sent types listed below. Other types use the group nickname after
     * the slash, or else the name of the first Chat found for the contact jid. SENDER is left out
     * when no chat matches.
     */
    public static Map<String, String> getReplyMessageAttributes(ChatMessage chatMessage) {
        Map<String, String> replyMessageDataObjects = new HashMap<>();
        if (chatMessage != null) {
            if (chatMessage.getType() == ChatMessage.Type.SENT || chatMessage.getType() == ChatMessage.Type.AUDIO_SENT || chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT || chatMessage.getType() == ChatMessage.Type.IMAGE_SENT || chatMessage.getType() == ChatMessage.Type.GIF_SENT || chatMessage.getType() == ChatMessage.Type.LOCATION_SENT ||
                    chatMessage.getType() == ChatMessage.Type.CONTACT_SENT || chatMessage.getType() == ChatMessage.Type.VIDEO_SENT || chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT) {
                replyMessageDataObjects.put("SENDER", "You");
            } else {
                if (chatMessage.getIsGroupMessage() == 1) {
                    replyMessageDataObjects.put("SENDER", updateSenderName(chatMessage.getNickName()));
                } else {
                    List<Chat> chatList = ChatModel.get(mContext).getChatsByJid(chatMessage.getContactJid());
                    if (chatList.size() > 0) {
                        replyMessageDataObjects.put("SENDER", chatList.get(0).getName());
                    }
                }
            }
        }
        // MESSAGE holds a fixed label for media types ("Audio File", "Image", "Video File" and so
        // on). Plain text and YouTube-link messages give their own text instead. Every other type,
        // such as PDF, gets an empty string.
        replyMessageDataObjects.put("MESSAGE", (chatMessage.getType() == ChatMessage.Type.AUDIO_SENT || chatMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED || chatMessage.getType()==ChatMessage.Type.GALLERY_AUDIO_SENT||chatMessage.getType()==ChatMessage.Type.GALLERY_AUDIO_RECEIVED) ? "Audio File" : chatMessage.getType() == ChatMessage.Type.CONTACT_SENT || chatMessage.getType() == ChatMessage.Type.CONTACT_RECEIVED ? "Contact" :
                chatMessage.getType() == ChatMessage.Type.IMAGE_SENT || chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED ? "Image" : chatMessage.getType()==ChatMessage.Type.BUSINESS_CARD_SENT || chatMessage.getType()==ChatMessage.Type.BUSINESS_CARD_RECEIVED ? "Business Card"
                        : chatMessage.getType()==ChatMessage.Type.GIF_SENT || chatMessage.getType()==ChatMessage.Type.GIF_RECEIVED ? "Gif":chatMessage.getType() == ChatMessage.Type.LOCATION_SENT || chatMessage.getType() == ChatMessage.Type.LOCATION_RECEIVED ? "Location" : chatMessage.getType() == ChatMessage.Type.VIDEO_SENT || chatMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED|| chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED ? "Video File" :
                        (chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT || chatMessage.getType() == ChatMessage.Type.DOCUMENT_RECEIVED) ? "Document" : (chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT || chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_RECEIVED) ? chatMessage.getMessage() : chatMessage.getType() == ChatMessage.Type.SENT || chatMessage.getType() == ChatMessage.Type.RECEIVED ? chatMessage.getMessage() : "");
        // The key is "DEFAULT" when the message has no colour code.
        replyMessageDataObjects.put("colorCode", chatMessage.getColorCode() != null ? chatMessage.getColorCode() : "DEFAULT");
        return replyMessageDataObjects;
    }


    /**
     * These are callbacks that the holders and this adapter raise toward the host screen for taps,
     * downloads, retries and long presses.
     */
    public interface ItemClickListeners {
        void onDocumentClicked(String path);

        void pdfClicked(String path);

        void videoClicked(String path, boolean isPlay);

        void imageClicked(ChatMessage message);

        void onDownloadClicked(ChatMessage message, int position);

        void onContactAddClicked(String name, String number, byte[] bytes);

        void onMapClicked(double latitude, double longitude);

        void onYoutubeLinkClicked(String data);

        void onReplyMessageClicked(ChatMessage message);

        void onRetryClicked(ChatMessage message, int position, FileTypes.FILE_TYPES fileTypes);
        void onLongPress(View view, ChatMessage message, int position);
        void onTextClicked(String data);
        void onBusinessCardLinkClicked(String data);
    }

    /**
     * Multiplies by the display density of the static context. For example, 8dp at a density of
     * 2.0 gives 16.0 px. The context must already be set by a constructor or by setContext.
     */
    public static float dpToPx(float dp) {
        return dp * mContext.getResources().getDisplayMetrics().density;
    }


    /**
     * Truncates to whole seconds and splits them into zero-padded minutes and seconds. For
     * example, 125000 ms gives "02:05". Minutes are not wrapped into hours, so 3725000 ms gives
     * "62:05".
     */
    public static String formatMillisToMinutes(int durationMillis) {
        int seconds = durationMillis / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Each sent/received pair inflates its own layout but shares one holder class. The audio and
     * gallery-audio types share both layouts and the CommunityChatMessageAudioViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SENT: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_message_sent, parent, false);
                return new CommunityChatMessageViewHolder(view, this);
            }
            case RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_message_received, parent, false);
                return new CommunityChatMessageViewHolder(view, this);
            }
            case IMAGE_SENT: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_image_sent, parent, false);
                return new CommunityChatMessageViewHolder(view, this);
            }
            case IMAGE_RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_image_received, parent, false);
                return new CommunityChatMessageViewHolder(view, this);
            }
            case AUDIO_SENT:
            case GALLERY_AUDIO_SENT: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_audio_sent, parent, false);
                return new CommunityChatMessageAudioViewHolder(view, this);
            }
            case GALLERY_AUDIO_RECEIVED:
            case AUDIO_RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_audio_received, parent, false);
                return new CommunityChatMessageAudioViewHolder(view, this);


            }
            case VIDEO_SENT: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_video_sent, parent, false);
                return new CommunityChatMessageAutoPlayVideoViewHolder(view, this);
            }
            case VIDEO_RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_video_received, parent, false);
                return new CommunityChatMessageAutoPlayVideoViewHolder(view, this);
            }
            case PDF_SENT: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_pdf_sent, parent, false);
                return new CommunityChatMessagePdfViewHolder(view, this);
            }
            case PDF_RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_pdf_received, parent, false);
                return new CommunityChatMessagePdfViewHolder(view, this);
            }
            case DOCUMENT_SENT: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_document_sent, parent, false);
                return new CommunityChatMessageDocumentViewHolder(view, this);
            }
            case DOCUMENT_RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_document_received, parent, false);
                return new CommunityChatMessageDocumentViewHolder(view, this);
            }
            case CONTACT_SENT: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_contact_sent, parent, false);
                return new CommunityChatMessageContactViewHolder(view, this);
            }
            case CONTACT_RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_contact_received, parent, false);
                return new CommunityChatMessageContactViewHolder(view, this);

            }
            case LOCATION_SENT: {
                View view = mLayoutInflater.inflate(R.layout.comminity_chat_location_sent, parent, false);
                return new CommunityChatMessageLocationViewHolder(view, this);
            }
            case LOCATION_RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_location_received, parent, false);
                return new CommunityChatMessageLocationViewHolder(view, this);
            }
            case YOUTUBELINK_SENT: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_youtube_sent, parent, false);
                return new CommunityChatMessageYoutubeViewHolder(view, this);
            }
            case YOUTUBELINK_RECEIVED: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_youtube_received, parent, false);
                return new CommunityChatMessageYoutubeViewHolder(view, this);
            }
            case GALLERY_VIDEO_SENT:
            {
                View view = mLayoutInflater.inflate(R.layout.community_chat_gallery_video_sent, parent, false);
                return new CommunityChatMessageGalleryVideoViewHolder(view, this);
            }
            case GALLERY_VIDEO_RECEIVED:
            {
                View view = mLayoutInflater.inflate(R.layout.community_chat_gallery_video_received, parent, false);
                return new CommunityChatMessageGalleryVideoViewHolder(view, this);
            }
            case GIF_SENT:
            {
                View view = mLayoutInflater.inflate(R.layout.community_chat_gif_sent, parent, false);
                return new CommunityChatMessageGifViewHolder(view, this);
            }
            case GIF_RECEIVED:
            {
                View view = mLayoutInflater.inflate(R.layout.community_gif_received, parent, false);
                return new CommunityChatMessageGifViewHolder(view, this);
            }
            case BUSINESS_CARD_SENT:
            {
                View view = mLayoutInflater.inflate(R.layout.chat_business_card_sent, parent, false);
                return new CommunityChatMessageBusinessCardViewHolder(view, this);
            }
            case BUSINESS_CARD_RECEIVED:
            {
                View view = mLayoutInflater.inflate(R.layout.chat_business_card_received, parent, false);
                return new CommunityChatMessageBusinessCardViewHolder(view, this);
            }
            default: {
                View view = mLayoutInflater.inflate(R.layout.community_chat_message_received, parent, false);
                return new CommunityChatMessageViewHolder(view, this);
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's view type, not the message's type, so the cast matches the
        // class created in onCreateViewHolder. Text and image types fall to the final else, where
        // CommunityChatMessageViewHolder is used.
        ChatMessage chatMessage = mChatMessageList.get(position);
        if (holder.getItemViewType() == VIDEO_RECEIVED || holder.getItemViewType() == VIDEO_SENT) {
            ((CommunityChatMessageAutoPlayVideoViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==GIF_SENT||holder.getItemViewType()==GIF_RECEIVED)
        {
            ((CommunityChatMessageGifViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==BUSINESS_CARD_SENT||holder.getItemViewType()==BUSINESS_CARD_RECEIVED)
        {
            ((CommunityChatMessageBusinessCardViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==AUDIO_SENT||holder.getItemViewType()==AUDIO_RECEIVED||holder.getItemViewType()==GALLERY_AUDIO_SENT||holder.getItemViewType()==GALLERY_AUDIO_RECEIVED)
        {
            ((CommunityChatMessageAudioViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==DOCUMENT_RECEIVED||holder.getItemViewType()==DOCUMENT_SENT)
        {
            ((CommunityChatMessageDocumentViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==PDF_SENT||holder.getItemViewType()==PDF_RECEIVED)
        {
            ((CommunityChatMessagePdfViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==CONTACT_SENT||holder.getItemViewType()==CONTACT_RECEIVED)
        {
            ((CommunityChatMessageContactViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==LOCATION_SENT||holder.getItemViewType()==LOCATION_RECEIVED)
        {
            ((CommunityChatMessageLocationViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==YOUTUBELINK_SENT||holder.getItemViewType()==YOUTUBELINK_RECEIVED)
        {
            ((CommunityChatMessageYoutubeViewHolder) holder).bindChat(chatMessage);
        }
        else if(holder.getItemViewType()==GALLERY_VIDEO_RECEIVED||holder.getItemViewType()==GALLERY_VIDEO_SENT)
        {
            ((CommunityChatMessageGalleryVideoViewHolder) holder).bindChat(chatMessage);
        }
        else {
            ((CommunityChatMessageViewHolder) holder).bindChat(chatMessage);
        }
        // The message and position are read when the press happens, through getAdapterPosition, so
        // rows that moved after binding still report their current item. Returning false leaves
        // the long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListeners.onLongPress(holder.itemView, mChatMessageList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                return false;
            }
        });
        setItemAnimation(holder.itemView, position);
    }

    /**
     * Clears any running enter animation so that a recycled view does not carry it into its next
     * position.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * A position greater than the previous bind is treated as scrolling down and slides in from
     * the bottom; otherwise the row slides in from the top. For example, binding 5, then 6, then 2
     * gives up, up, down.
     */
    private void setItemAnimation(View viewToAnimate, int position) {
        viewToAnimate.startAnimation(AnimationUtils.loadAnimation(mContext, (position > lastIndex) ? R.anim.up_from_bottom : R.anim.down_from_top));
        lastIndex = position;
    }


    /**
     * An empty payload list falls back to the full bind through super. Otherwise only the first
     * payload is read, as a Bundle from updateMessage, and the row is rebound for each recognised
     * key. A Bundle with both keys therefore rebinds twice.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            for (String key : bundle.keySet()) {
                if (key.equals("isDownloaded") || key.equals("deliverReport")) {
                    updateItemViewAtIndex(holder, mChatMessageList.get(holder.getAdapterPosition()));
                }
            }

        }
    }


    /**
     * This mirrors the dispatch in onBindViewHolder, with an explicit image branch that uses the
     * same holder class as the final else. It also skips the animation and the long-click setup.
     */
    public void updateItemViewAtIndex(RecyclerView.ViewHolder holder, ChatMessage message) {
        if (holder.getItemViewType() == VIDEO_RECEIVED || holder.getItemViewType() == VIDEO_SENT) {
            ((CommunityChatMessageAutoPlayVideoViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() == AUDIO_SENT||holder.getItemViewType() == AUDIO_RECEIVED||holder.getItemViewType() == GALLERY_AUDIO_SENT||holder.getItemViewType() == GALLERY_AUDIO_RECEIVED)
        {
            ((CommunityChatMessageAudioViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==DOCUMENT_RECEIVED||holder.getItemViewType() ==DOCUMENT_SENT)
        {
            ((CommunityChatMessageDocumentViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==CONTACT_SENT||holder.getItemViewType() ==CONTACT_RECEIVED)
        {
            ((CommunityChatMessageContactViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==LOCATION_SENT||holder.getItemViewType() ==LOCATION_RECEIVED)
        {
            ((CommunityChatMessageLocationViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==BUSINESS_CARD_SENT||holder.getItemViewType() ==BUSINESS_CARD_RECEIVED)
        {
            ((CommunityChatMessageBusinessCardViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==IMAGE_SENT||holder.getItemViewType() ==IMAGE_RECEIVED)
        {
            ((CommunityChatMessageViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==PDF_SENT||holder.getItemViewType() ==PDF_RECEIVED)
        {
            ((CommunityChatMessagePdfViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==GIF_SENT||holder.getItemViewType() ==GIF_RECEIVED)
        {
            ((CommunityChatMessageGifViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==YOUTUBELINK_SENT||holder.getItemViewType() ==YOUTUBELINK_RECEIVED)
        {
            ((CommunityChatMessageYoutubeViewHolder) holder).bindChat(message);
        }
        else if(holder.getItemViewType() ==GALLERY_VIDEO_SENT||holder.getItemViewType() ==GALLERY_VIDEO_RECEIVED)
        {
            ((CommunityChatMessageGalleryVideoViewHolder) holder).bindChat(message);
        }
       else
        {
            ((CommunityChatMessageViewHolder) holder).bindChat(message);
        }
    }

    @Override
    public int getItemCount() {
        return mChatMessageList.size();
    }

    /**
     * Maps each message type to its view-type constant. Any type not listed falls back to SENT,
     * which shows it with the sent-text layout.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage.Type chatMessageType = mChatMessageList.get(position).getType();
        if (chatMessageType == ChatMessage.Type.SENT) return SENT;
        else if (chatMessageType == ChatMessage.Type.RECEIVED) return RECEIVED;
        else if (chatMessageType == ChatMessage.Type.IMAGE_SENT) return IMAGE_SENT;
        else if (chatMessageType == ChatMessage.Type.IMAGE_RECEIVED) return IMAGE_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.GIF_SENT) return GIF_SENT;
        else if (chatMessageType == ChatMessage.Type.GIF_RECEIVED) return GIF_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.BUSINESS_CARD_SENT) return BUSINESS_CARD_SENT;
        else if (chatMessageType == ChatMessage.Type.BUSINESS_CARD_RECEIVED) return BUSINESS_CARD_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.AUDIO_SENT) return AUDIO_SENT;
        else if (chatMessageType == ChatMessage.Type.AUDIO_RECEIVED) return AUDIO_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.VIDEO_SENT) return VIDEO_SENT;
        else if (chatMessageType == ChatMessage.Type.VIDEO_RECEIVED) return VIDEO_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.GALLERY_AUDIO_SENT) return GALLERY_AUDIO_SENT;
        else if (chatMessageType == ChatMessage.Type.GALLERY_AUDIO_RECEIVED) return GALLERY_AUDIO_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.GALLERY_VIDEO_SENT) return GALLERY_VIDEO_SENT;
        else if (chatMessageType == ChatMessage.Type.GALLERY_VIDEO_RECEIVED) return GALLERY_VIDEO_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.PDF_SENT) return PDF_SENT;
        else if (chatMessageType == ChatMessage.Type.PDF_RECEIVED) return PDF_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.DOCUMENT_SENT) return DOCUMENT_SENT;
        else if (chatMessageType == ChatMessage.Type.DOCUMENT_RECEIVED) return DOCUMENT_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.CONTACT_SENT) return CONTACT_SENT;
        else if (chatMessageType == ChatMessage.Type.CONTACT_RECEIVED) return CONTACT_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.LOCATION_SENT) return LOCATION_SENT;
        else if (chatMessageType == ChatMessage.Type.LOCATION_RECEIVED) return LOCATION_RECEIVED;
        else if (chatMessageType == ChatMessage.Type.YOUTUBELINK_SENT) return YOUTUBELINK_SENT;
        else if (chatMessageType == ChatMessage.Type.YOUTUBELINK_RECEIVED) return YOUTUBELINK_RECEIVED;
        else return SENT;


    }

    /**
     * Reloads the whole list from the DAO for this chat's jid, redraws every row and scrolls to
     * the end. The list reference is replaced here rather than refilled.
     */
    public void onMessageAdd() {
        mChatMessageList = ChatMessagesDAO.get(getContext()).getMessages(contactJid);
        notifyDataSetChanged();
        informRecyclerViewToScrollDown();
    }

    /**
     * This is the same full reload without the scroll, so the current scroll position is kept.
     */
    public void onMessageAddWithOutScroll() {
        mChatMessageList = ChatMessagesDAO.get(getContext()).getMessages(contactJid);
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is null or empty.
     */
    public ChatMessage getLastMessage() {
        if (mChatMessageList != null && mChatMessageList.size() > 0) {
            return mChatMessageList.get(mChatMessageList.size() - 1);
        } else {
            return null;
        }
    }
}
