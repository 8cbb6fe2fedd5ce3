/*
 * Backs a RecyclerView chat screen for one contact JID: it loads that contact's messages from
 * ChatMessagesDAO, maps each message's ChatMessage.Type to an integer view type, and inflates and
 * binds a matching layout and view holder. Callers change the list through add, update, delete,
 * DiffUtil and reload methods, each followed by the matching notify call. Partial refreshes go
 * through Bundle payloads into updateItemViewAtIndex. Audio rows share one MediaPlayer, tracked
 * through playingHolder and currentPlayingPosition, while a SeekBarUpdater runnable polls playback
 * progress. Static helpers build reply previews and format sizes and times, and they depend on the
 * static context that the constructor sets.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOGTAG = "ChatMessageAdapter";
    /**
     * The audio row currently linked to the shared player; updatePlayingView, SeekBarUpdater and
     * releaseMediaPlayer read it, and null means no row's views get updated.
     */
    ChatMessageAudioViewHolder playingHolder;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and both
     * bind paths; each Type gets its own code, and the values must stay distinct.
     */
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
    private static final int GIF_SENT = 23;
    private static final int GIF_RECEIVED = 24;
    private static final int BUSINESS_CARD_SENT = 25;
    private static final int BUSINESS_CARD_RECEIVED = 26;

    private LayoutInflater mLayoutInflater;
    /**
     * Backing list where adapter position i is list index i; most methods mutate it in place, but
     * onMessageAdd replaces the whole object, so references held elsewhere can go stale.
     */
    public List<ChatMessage> mChatMessageList;
    /**
     * Static so dpToPx and getReplyMessageAttributes can use it; the most recently constructed
     * adapter, or setContext, decides which context every instance sees.
     */
    private static Context mContext;
    private PrefManager prefManager;
    private String contactJid;
    private OnInformRecyclerViewToScrollDownListener mOnInformRecyclerViewToScrollDownListener;
    /**
     * Static, so every adapter instance sees the filter flag and search string passed to the most
     * recent constructor.
     */
    public static boolean isFromFilter;
    public static String searchString = "";
    ItemClickListeners itemClickListeners;
    /**
     * Glide options rebuilt by each constructor: fit-center scaling followed by 8dp rounded
     * corners.
     */
    public static RequestOptions requestOptions;
    public static String sColor = "#00a9cb";
    /**
     * The constructor overwrites these defaults with pixel values from dpToPx; sColor keeps its
     * initial value.
     */
    public static int sCorner = 8;
    public static int sMargin = 8;
    public static int sBorder = 0;
    /**
     * Null whenever nothing is loaded; releaseMediaPlayer sets it back to null.
     */
    MediaPlayer mediaPlayer;
    SeekBarUpdater seekBarUpdater;
    /**
     * Adapter position of the playing row, or -1 for none; onViewRecycled compares it with a
     * recycled holder's position.
     */
    int currentPlayingPosition;

    /**
     * Set by informRecyclerViewScrollToIndex to the found index or -1; the constructor resets it
     * to -1.
     */
    public static int selectedIndex;
    /**
     * Position of the previous bind, used by setItemAnimation to choose the slide direction;
     * starting at -1 makes the first bind slide up.
     */
    private int lastIndex = -1;
    /**
     * Set for the duration of updateChatMessages so that a nested call made during dispatch
     * returns immediately.
     */
    boolean isUpdateChatMessagesRunning = false;

    /**
     * Steps run in order: mContext must be assigned before the dpToPx calls below, because dpToPx
     * reads the static context. With density 2.0 the corner radius becomes 16px. The message list
     * is loaded synchronously from the DAO at the end.
     */
    public ChatMessagesAdapter(Context context,String contactJid, ItemClickListeners itemClickListeners,  boolean isFromFilter, String searchString) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        this.contactJid = contactJid;
        prefManager = PrefManager.getInstance();
        // The emoji provider is installed again on every construction.
        EmojiManager.install(new IosEmojiProvider());
        this.isFromFilter = isFromFilter;
        this.searchString = searchString;
        this.selectedIndex = -1;
        this.currentPlayingPosition = -1;
        seekBarUpdater = new SeekBarUpdater();
        requestOptions = new RequestOptions();
        // Transformations apply in order: the image is scaled to fit first, then its corners are
        // rounded.
        requestOptions = requestOptions.transforms(new FitCenter(), new RoundedCorners((int) (dpToPx(8))));
        sCorner = (int) dpToPx(8);
        // dpToPx(0) is 0 at any density, so margin and border end up 0.
        sMargin = (int) dpToPx(0);
        sBorder = (int) dpToPx(0);
        this.itemClickListeners = itemClickListeners;

        mChatMessageList = ChatMessagesDAO.get(context).getMessages(contactJid);
    }

    /**
     * This must be set before addNewMessage, onMessageAdd or either inform method runs, because
     * those call the listener without a null check.
     */
    public void setmOnInformRecyclerViewToScrollDownListener(OnInformRecyclerViewToScrollDownListener mOnInformRecyclerViewToScrollDownListener) {
        this.mOnInformRecyclerViewToScrollDownListener = mOnInformRecyclerViewToScrollDownListener;
    }

    /**
     * When the recycled holder sits at the playing position, its UI is reset and the link is
     * dropped, so the updater stops writing into a view about to be reused. The MediaPlayer itself
     * keeps running.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (currentPlayingPosition == holder.getAdapterPosition()) {
            if(playingHolder != null) {
                updateNonPlayingView(playingHolder);
            }
            playingHolder = null;
        }
    }

    /**
     * Returns a row to its idle look: no pending updater, disabled seek bar at zero, "00:00/"
     * label and play icon.
     */
    public void updateNonPlayingView(ChatMessageAudioViewHolder holder) {
        // This is needed because SeekBarUpdater reposts itself on this SeekBar every 200 ms until
        // removed.
        holder.seekBar.removeCallbacks(seekBarUpdater);
        holder.seekBar.setEnabled(false);
        holder.seekBar.setProgress(0);
        holder.currentDuration.setText("00:00/");
        playingHolder.controlBtn.setImageDrawable(AppCompatResources.getDrawable(getContext(),R.drawable.ic_music_player_play));
    }

    /**
     * Syncs playingHolder with the player. The seek bar's max is the duration in milliseconds, so
     * progress values are milliseconds. For example, 95000 ms shows "01:35" as the total.
     */
    public void updatePlayingView() {
        if (mediaPlayer == null) return;
        if(playingHolder == null) return;
        playingHolder.seekBar.setMax(mediaPlayer.getDuration());
        playingHolder.totalDuration.setText(formatMillisToMinutes(mediaPlayer.getDuration()));
        playingHolder.currentDuration.setText(formatMillisToMinutes(mediaPlayer.getCurrentPosition()));
        playingHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.seekBar.setEnabled(true);

        // Updating progress bar
        if (mediaPlayer.isPlaying()) {
            playingHolder.seekBar.postDelayed(seekBarUpdater, 100);
            playingHolder.controlBtn.setImageDrawable(AppCompatResources.getDrawable(getContext(),R.drawable.ic_pause_button));
        } else {
            playingHolder.seekBar.removeCallbacks(seekBarUpdater);
            playingHolder.controlBtn.setImageDrawable(AppCompatResources.getDrawable(getContext(),R.drawable.ic_music_player_play));
        }
    }

    /**
     * Releasing also resets the linked row and sets currentPlayingPosition to -1.
     */
    public void stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    /**
     * Only the player is paused. No view is touched here, and the updater keeps reposting until
     * updatePlayingView or updateNonPlayingView removes it.
     */
    public void pausePlayer() {
        if (mediaPlayer != null) { mediaPlayer.pause(); }
    }

    /**
     * Replaces the mediaPlayer field with a new player that reads the file through its descriptor
     * and is prepared synchronously. playingHolder and currentPlayingPosition are not set here.
     * Any exception, such as a missing file or an unreadable format, is printed and swallowed.
     */
    public void startMediaPlayer(String filePath) {
        try {
            mediaPlayer = new MediaPlayer();
            FileInputStream fileInputStream = new FileInputStream(filePath);
            mediaPlayer.setDataSource(fileInputStream.getFD());
            // prepare() blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            fileInputStream.close();
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        updatePlayingView();
                    }
                });
                // On completion the player is released, which resets the row's UI and clears
                // currentPlayingPosition.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        releaseMediaPlayer();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A self-reposting poll on the playing row's SeekBar: each run copies the player position into
     * the bar, refreshes the "mm:ss/" label and schedules itself again 200 ms later. The chain
     * ends when playingHolder or mediaPlayer is null, or when removeCallbacks is called.
     */
    private class SeekBarUpdater implements Runnable {
        @Override
        public void run() {
            // Returning early skips the postDelayed at the end, so the poll chain stops.
            if (playingHolder == null) return;
            if (mediaPlayer == null) return;
            playingHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            // Checked again because setProgress above calls onProgressChanged synchronously, and
            // that listener may already have released the player and nulled the field.
            if (mediaPlayer == null) return;
            // A new listener is installed on every poll; user drags seek the player, and reaching
            // the exact duration releases it.
            playingHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Progress is in milliseconds because the bar's max was set to the
                        // duration.
                        mediaPlayer.seekTo(progress);
                    }
                    // This holds for user drags and for polled progress alike, so the end of
                    // playback is also caught here.
                    if (progress == mediaPlayer.getDuration()) {
                        releaseMediaPlayer();
                    }
                }
            });
            // The trailing slash makes the label read like "00:42/" beside the total duration.
            playingHolder.currentDuration.setText(formatMillisToMinutes(mediaPlayer.getCurrentPosition()) + "/");
            playingHolder.seekBar.postDelayed(this, 200);
        }
    }

    /**
     * Requires a non-null mediaPlayer; both callers check first. The row is reset before release
     * while playingHolder is still valid, and playingHolder itself is left set.
     */
    private void releaseMediaPlayer() {
        if(playingHolder != null)
            updateNonPlayingView(playingHolder);
        mediaPlayer.release();
        mediaPlayer = null;
        currentPlayingPosition = -1;
    }

    /**
     * Diffs the incoming list against the current one, dispatches the resulting insert, remove,
     * move and change notifications, then copies the new items into the existing list object. The
     * argument must not be mChatMessageList itself, because clear() would empty it before addAll.
     */
    public void updateChatMessages(List<ChatMessage> chatMessages) {

        // The flag is set and cleared within this one synchronous call, so it only skips calls
        // made while dispatch is running.
        if (isUpdateChatMessagesRunning)
            return;

        isUpdateChatMessagesRunning = true;
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChatMessagesDiffUtilCallback(chatMessages, mChatMessageList));
        diffResult.dispatchUpdatesTo(this);
        mChatMessageList.clear();
        mChatMessageList.addAll(chatMessages);
        isUpdateChatMessagesRunning = false;
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException.
     */
    public ChatMessage getMessageAtIndex(int index) {
        return mChatMessageList.get(index);
    }

    /**
     * Appends and notifies the last position, then passes the new size to the listener. For
     * example, with 10 messages the new item lands at index 9 and the listener receives 10.
     */
    public void addNewMessage(ChatMessage chatMessage) {
        mChatMessageList.add(chatMessage);
        notifyItemInserted(mChatMessageList.size() - 1);
        informRecyclerViewToScrollDown();
    }

    /**
     * Finds the message with indexOf, so ChatMessage.equals decides which message matches. An
     * absent message is a no-op, and exceptions from removal are printed and ignored.
     */
    public void deleteMessage(ChatMessage chatMessage) {
        int index = mChatMessageList.indexOf(chatMessage);
        LoggerHelper.e("DELETE MESSAGE", "" + index);
        if (index == -1)
            return;

        try {
            mChatMessageList.remove(index);
            notifyItemRemoved(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the matching message and sends a Bundle payload with its file status and delivery
     * report. The payload routes the refresh through the payload onBindViewHolder, which rebinds
     * without restarting the slide animation.
     */
    public void updateMessage(ChatMessage chatMessage) {
        int index = mChatMessageList.indexOf(chatMessage);

        if (index == -1)
            return;

        ChatMessage oldMessage = mChatMessageList.get(index);

        Bundle bundle = new Bundle();
        bundle.putInt("isDownloaded", ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus()));
        bundle.putString("deliverReport", ChatMessage.getDeliveryStatusStringValue(chatMessage.getDeliveryReport()));
        mChatMessageList.set(index, chatMessage);
        notifyItemChanged(index, bundle);
    }

    /**
     * Notifying without a payload forces a full bind, including the long-press listener and the
     * animation.
     */
    public void reloadVideo(ChatMessage chatMessage) {
        int index = mChatMessageList.indexOf(chatMessage);
        if (index == -1)
            return;

        notifyItemChanged(index);
    }

    /**
     * There is no bounds check, so an invalid index throws before any notify call.
     */
    public void deleteMessage(int index) {
        mChatMessageList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Mutates the stored message in place without notifying; the row only shows the change after a
     * later rebind or notify.
     */
    public void updateChatMessageDownloadedItem(int index, String filePath) {
        ChatMessage chatMessage = mChatMessageList.get(index);
        chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
        chatMessage.setAttachmentPath(filePath);
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces the static context shared by every instance and by the static helpers.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Passes the list size, one past the last index, rather than a position; the listener decides
     * how to use it.
     */
    public void informRecyclerViewToScrollDown() {
        mOnInformRecyclerViewToScrollDownListener.onInformRecyclerViewToScrollDown(mChatMessageList.size());
    }

    /**
     * Stores the found index in the static selectedIndex. A message not in the list falls back to
     * scrolling with the list size.
     */
    public void informRecyclerViewScrollToIndex(ChatMessage chatMessage) {
        selectedIndex = mChatMessageList.indexOf(chatMessage);
        if (selectedIndex == -1)
            mOnInformRecyclerViewToScrollDownListener.onInformRecyclerViewToScrollDown(mChatMessageList.size());
        else
            mOnInformRecyclerViewToScrollDownListener.onInformRecyclerViewToScrollDown(selectedIndex);
    }

    /**
     * Returns -1 when the message is not in the list; this uses equals, like the other lookups.
     */
    public int getReplyMessageIndex(ChatMessage chatMessage) {
        return mChatMessageList.indexOf(chatMessage);
    }


    /**
     * Receives a position to scroll to; depending on the caller, it is either an index or the list
     * size.
     */
    public interface OnInformRecyclerViewToScrollDownListener {
        void onInformRecyclerViewToScrollDown(int position);
    }

    /**
     * digitGroups is floor(log base 1024 of size). For example, 1536 gives 1.058 and then 1, so
     * 1536/1024 = 1.5 and the result is "1.5 KB". Zero or negative sizes return "0" with no unit.
     * The separators follow the default locale.
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Callbacks for row interactions; onLongPress is raised from onBindViewHolder.
     */
    public interface ItemClickListeners {
        void onContactAddClicked(String name, String phone, byte[] filepath);
        void onBusinessCardLinkClicked(String link);
        void imageClicked(ChatMessage chatMessage);
        void videoClicked(String filePath, boolean isExternalUrl);
        void onMapClicked(double latitude, double longitude);
        void pdfClicked(String filePath);
        void onDocumentClicked(String filePath);
        void onTextClicked(String url);
        void onDownloadClicked(ChatMessage chatMessage, int position);
        void onRetryClicked(ChatMessage chatMessage, int position, FileTypes.FILE_TYPES type);
        void onYoutubeLinkClicked(String url);
        void onLongPress(View view, ChatMessage chatMessage, int position);
        void onReplyMessageClicked(ChatMessage chatMessage);
    }

    /**
     * Builds the reply preview map. SENDER is "You" for the nine sent types listed, and every
     * other type falls to the else branch. Group messages use the nickname, and other messages use
     * the first Chat found for the contact JID; if none is found, SENDER is left out.
     */
    public static Map<String, String> getReplyMessageAttributes(ChatMessage chatMessage) {
        Map<String, String> replyMessageAttributes = new HashMap<>();
        if (chatMessage != null) {
            if (chatMessage.getType() == ChatMessage.Type.SENT
                    || chatMessage.getType() == ChatMessage.Type.AUDIO_SENT
                    || chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT
                    || chatMessage.getType() == ChatMessage.Type.IMAGE_SENT
                    || chatMessage.getType() == ChatMessage.Type.GIF_SENT
                    || chatMessage.getType() == ChatMessage.Type.LOCATION_SENT
                    || chatMessage.getType() == ChatMessage.Type.CONTACT_SENT
                    || chatMessage.getType() == ChatMessage.Type.VIDEO_SENT
                    || chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT) {
                replyMessageAttributes.put("SENDER", "You");
            } else {
                if (chatMessage.getIsGroupMessage() == 1) {
                    replyMessageAttributes.put("SENDER", chatMessage.getNickName());
                } else {
                    // This depends on the static mContext set by a constructor or setContext.
                    List<Chat> chats = ChatModel.get(mContext).getChatsByJid(chatMessage.getContactJid());
                    if (chats.size() > 0) {
                        replyMessageAttributes.put("SENDER", chats.get(0).getName());
                    }
                }
            }
        }

        // MESSAGE holds a fixed label for each media kind. Text and YouTube link types show the
        // raw message text, and any other type, such as PDF, gets an empty string.
        replyMessageAttributes.put("MESSAGE", chatMessage.getType() == ChatMessage.Type.AUDIO_SENT
                || chatMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT
                || chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_RECEIVED
                ? "Audio File" : chatMessage.getType() == ChatMessage.Type.CONTACT_SENT
                || chatMessage.getType() == ChatMessage.Type.CONTACT_RECEIVED
                ? "Contact" : chatMessage.getType() == ChatMessage.Type.IMAGE_SENT
                || chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED
                ? "Image" : chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT
                || chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_RECEIVED
                ? "Business Card": chatMessage.getType() == ChatMessage.Type.GIF_SENT
                || chatMessage.getType() == ChatMessage.Type.GIF_RECEIVED
                ? "Gif" : chatMessage.getType() == ChatMessage.Type.LOCATION_SENT
                || chatMessage.getType() == ChatMessage.Type.LOCATION_RECEIVED
                ? "Location": chatMessage.getType() == ChatMessage.Type.VIDEO_SENT
                || chatMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT
                || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED
                ? "Video File" : chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT
                || chatMessage.getType() == ChatMessage.Type.DOCUMENT_RECEIVED
                ? "Document" : chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT
                || chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_RECEIVED
                ? chatMessage.getMessage() : chatMessage.getType() == ChatMessage.Type.SENT
                || chatMessage.getType() == ChatMessage.Type.RECEIVED
                ? chatMessage.getMessage() : "");

        // A missing color code is stored as "DEFAULT", so the key is always present.
        replyMessageAttributes.put("colorCode", chatMessage.getColorCode() != null
                ? chatMessage.getColorCode() : "DEFAULT");

        return replyMessageAttributes;
    }

    /**
     * Scales by screen density; for example, 8dp at density 3.0 gives 24.0. Callers cast the
     * result to int, which truncates.
     */
    public static float dpToPx(float dp) {
        return (dp * mContext.getResources().getDisplayMetrics().density);
    }


    /**
     * Converts whole seconds to minutes and seconds. For example, 125400 ms is 125 s, which gives
     * "02:05". Minutes are not capped, so 3725000 ms gives "62:05".
     */
    public static String formatMillisToMinutes(int ms) {
        int seconds = (ms / 1000) % 60;
        int minutes = (ms / 1000) / 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_message_reply_sent, parent, false);
                return new ChatMessageViewHolder(view, this);
            case RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_message_received, parent, false);
                return new ChatMessageViewHolder(view, this);
            case IMAGE_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_image_sent, parent, false);
                return new ChatMessageViewHolder(view, this);
            case IMAGE_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_image_received, parent, false);
                return new ChatMessageViewHolder(view, this);
            case AUDIO_SENT:
            case GALLERY_AUDIO_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_audio_sent, parent, false);
                return new ChatMessageAudioViewHolder(view, this);
            case AUDIO_RECEIVED:
            case GALLERY_AUDIO_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_audio_received, parent, false);
                return new ChatMessageAudioViewHolder(view, this);
            case VIDEO_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_video_sent, parent, false);
                return new ChatMessageAutoPlayVideoViewHolder(view, this);
            case VIDEO_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_video_received, parent, false);
                return new ChatMessageAutoPlayVideoViewHolder(view, this);
            case PDF_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_pdf_sent, parent, false);
                return new ChatMessagePdfViewHolder(view, this);
            case PDF_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_pdf_received, parent, false);
                return new ChatMessagePdfViewHolder(view, this);
            case DOCUMENT_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_document_sent, parent, false);
                return new ChatMessageDocumentViewHolder(view, this);
            case DOCUMENT_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_document_received, parent, false);
                return new ChatMessageDocumentViewHolder(view, this);
            case CONTACT_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_contact_sent, parent, false);
                return new ChatMessageContactViewHolder(view, this);
            case CONTACT_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_contact_received, parent, false);
                return new ChatMessageContactViewHolder(view, this);
            case LOCATION_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_location_sent, parent, false);
                return new ChatMessageLocationViewHolder(view, this);
            case LOCATION_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_location_received, parent, false);
                return new ChatMessageLocationViewHolder(view, this);
            case YOUTUBELINK_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_youtube_video_sent, parent, false);
                return new ChatMessageYoutubeViewHolder(view, this);
            case YOUTUBELINK_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_youtube_video_received, parent, false);
                return new ChatMessageYoutubeViewHolder(view, this);
            case GALLERY_VIDEO_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_gallery_video_sent, parent, false);
                return new ChatMessageGalleryVideoViewHolder(view, this);
            case GALLERY_VIDEO_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_gallery_video_received, parent, false);
                return new ChatMessageGalleryVideoViewHolder(view, this);
            case GIF_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_gif_sent, parent, false);
                return new ChatMessageGifViewHolder(view, this);
            case GIF_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_gif_received, parent, false);
                return new ChatMessageGifViewHolder(view, this);
            case BUSINESS_CARD_SENT:
                view = mLayoutInflater
                        .inflate(R.layout.chat_business_card_sent, parent, false);
                return new ChatMessageBusinessCardViewHolder(view, this);
            case BUSINESS_CARD_RECEIVED:
                view = mLayoutInflater
                        .inflate(R.layout.chat_business_card_received, parent, false);
                return new ChatMessageBusinessCardViewHolder(view, this);
            default:
                view = mLayoutInflater
                        .inflate(R.layout.chat_message_received, parent, false);
                return new ChatMessageViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder view type to the holder class created for it. Text and image types
        // reach the final else branch, which matches the ChatMessageViewHolder created for them.
        ChatMessage chatMessage = mChatMessageList.get(position);

        if (holder.getItemViewType() == VIDEO_RECEIVED
                || holder.getItemViewType() == VIDEO_SENT) {
                ((ChatMessageAutoPlayVideoViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == GIF_SENT
                || holder.getItemViewType() == GIF_RECEIVED) {
            ((ChatMessageGifViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == BUSINESS_CARD_SENT
                || holder.getItemViewType() == BUSINESS_CARD_RECEIVED) {
            ((ChatMessageBusinessCardViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == AUDIO_SENT
                || holder.getItemViewType() == AUDIO_RECEIVED
                || holder.getItemViewType() == GALLERY_AUDIO_SENT
                || holder.getItemViewType() == GALLERY_AUDIO_RECEIVED) {
            ((ChatMessageAudioViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == DOCUMENT_RECEIVED
                || holder.getItemViewType() == DOCUMENT_SENT) {
            ((ChatMessageDocumentViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == PDF_SENT
                || holder.getItemViewType() == PDF_RECEIVED) {
            ((ChatMessagePdfViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == CONTACT_SENT
                || holder.getItemViewType() == CONTACT_RECEIVED) {
            ((ChatMessageContactViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == LOCATION_SENT
                || holder.getItemViewType() == LOCATION_RECEIVED) {
            ((ChatMessageLocationViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == YOUTUBELINK_SENT
                || holder.getItemViewType() == YOUTUBELINK_RECEIVED) {
            ((ChatMessageYoutubeViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == GALLERY_VIDEO_SENT
                || holder.getItemViewType() == GALLERY_VIDEO_RECEIVED) {
            ((ChatMessageGalleryVideoViewHolder) holder).bindChat(chatMessage);
        } else
            ((ChatMessageViewHolder) holder).bindChat(chatMessage);
        // The message and position are read at click time through getAdapterPosition, so they stay
        // correct after later inserts or removals. Returning false leaves the long click
        // unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                itemClickListeners.onLongPress(holder.itemView, mChatMessageList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                return false;
            }
        });

        // Every full bind replays the slide-in animation, but payload binds do not.
        setItemAnimation(holder.itemView, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a slide animation that is still running, so the view does not carry it over when
        // reattached.
        holder.itemView.clearAnimation();
    }

    /**
     * The direction compares with the previous bind. For example, with lastIndex 5, binding 6
     * slides up, while binding 4 or 5 slides down.
     */
    private void setItemAnimation(View viewToAnimate, int position) {
        // Slide up when scrolling forward, down when scrolling back
        Animation animation = AnimationUtils.loadAnimation(mContext, position > lastIndex
                ? R.anim.up_from_bottom : R.anim.down_from_top);
        viewToAnimate.startAnimation(animation);
        lastIndex = position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list falls back to super, which runs the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // Only the first payload is read, and it is cast to Bundle, as sent by updateMessage. A
        // Bundle from updateMessage carries both keys, so the row is rebound once per key.
        for (String key : ((Bundle) payloads.get(0)).keySet()) {
            if (key.equals("isDownloaded") || key.equals("deliverReport")) {
                // This reads the current adapter position rather than the bound position argument.
                updateItemViewAtIndex(holder, mChatMessageList.get(holder.getAdapterPosition()));
            }
        }
    }

    /**
     * Uses the same type-to-holder dispatch as onBindViewHolder but skips the long-press listener
     * and the animation; image types are named explicitly and go to ChatMessageViewHolder.
     */
    public void updateItemViewAtIndex(RecyclerView.ViewHolder holder, ChatMessage chatMessage) {
        if (holder.getItemViewType() == VIDEO_RECEIVED
                || holder.getItemViewType() == VIDEO_SENT) {
            ((ChatMessageAutoPlayVideoViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == AUDIO_SENT
                || holder.getItemViewType() == AUDIO_RECEIVED
                || holder.getItemViewType() == GALLERY_AUDIO_SENT
                || holder.getItemViewType() == GALLERY_AUDIO_RECEIVED) {
            ((ChatMessageAudioViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == DOCUMENT_RECEIVED
                || holder.getItemViewType() == DOCUMENT_SENT) {
            ((ChatMessageDocumentViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == CONTACT_SENT
                || holder.getItemViewType() == CONTACT_RECEIVED) {
            ((ChatMessageContactViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == LOCATION_SENT
                || holder.getItemViewType() == LOCATION_RECEIVED) {
            ((ChatMessageLocationViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == BUSINESS_CARD_SENT
                || holder.getItemViewType() == BUSINESS_CARD_RECEIVED) {
            ((ChatMessageBusinessCardViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == IMAGE_SENT
                || holder.getItemViewType() == IMAGE_RECEIVED) {
            ((ChatMessageViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == PDF_SENT
                || holder.getItemViewType() == PDF_RECEIVED) {
            ((ChatMessagePdfViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == GIF_SENT
                || holder.getItemViewType() == GIF_RECEIVED) {
            ((ChatMessageGifViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == YOUTUBELINK_SENT
                || holder.getItemViewType() == YOUTUBELINK_RECEIVED) {
            ((ChatMessageYoutubeViewHolder) holder).bindChat(chatMessage);
        } else if (holder.getItemViewType() == GALLERY_VIDEO_SENT
                || holder.getItemViewType() == GALLERY_VIDEO_RECEIVED) {
            ((ChatMessageGalleryVideoViewHolder) holder).bindChat(chatMessage);
        } else
            ((ChatMessageViewHolder) holder).bindChat(chatMessage);
    }

    @Override
    public int getItemCount() {
        return mChatMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage.Type type = mChatMessageList.get(position).getType();
        if (type == ChatMessage.Type.SENT) {
            return SENT;
        } else if (type == ChatMessage.Type.RECEIVED) {
            return RECEIVED;
        } else if (type == ChatMessage.Type.IMAGE_SENT) {
            return IMAGE_SENT;
        } else if (type == ChatMessage.Type.IMAGE_RECEIVED) {
            return IMAGE_RECEIVED;
        } else if (type == ChatMessage.Type.GIF_SENT) {
            return GIF_SENT;
        } else if (type == ChatMessage.Type.GIF_RECEIVED) {
            return GIF_RECEIVED;
        } else if (type == ChatMessage.Type.BUSINESS_CARD_SENT) {
            return BUSINESS_CARD_SENT;
        } else if (type == ChatMessage.Type.BUSINESS_CARD_RECEIVED) {
            return BUSINESS_CARD_RECEIVED;
        } else if (type == ChatMessage.Type.AUDIO_SENT) {
            return AUDIO_SENT;
        } else if (type == ChatMessage.Type.AUDIO_RECEIVED) {
            return AUDIO_RECEIVED;
        } else if (type == ChatMessage.Type.VIDEO_SENT) {
            return VIDEO_SENT;
        } else if (type == ChatMessage.Type.VIDEO_RECEIVED) {
            return VIDEO_RECEIVED;
        } else if (type == ChatMessage.Type.GALLERY_AUDIO_SENT) {
            return GALLERY_AUDIO_SENT;
        } else if (type == ChatMessage.Type.GALLERY_AUDIO_RECEIVED) {
            return GALLERY_AUDIO_RECEIVED;
        } else if (type == ChatMessage.Type.GALLERY_VIDEO_SENT) {
            return GALLERY_VIDEO_SENT;
        } else if (type == ChatMessage.Type.GALLERY_VIDEO_RECEIVED) {
            return GALLERY_VIDEO_RECEIVED;
        } else if (type == ChatMessage.Type.PDF_SENT) {
            return PDF_SENT;
        } else if (type == ChatMessage.Type.PDF_RECEIVED) {
            return PDF_RECEIVED;
        } else if (type == ChatMessage.Type.DOCUMENT_SENT) {
            return DOCUMENT_SENT;
        } else if (type == ChatMessage.Type.DOCUMENT_RECEIVED) {
            return DOCUMENT_RECEIVED;
        } else if (type == ChatMessage.Type.CONTACT_SENT) {
            return CONTACT_SENT;
        } else if (type == ChatMessage.Type.CONTACT_RECEIVED) {
            return CONTACT_RECEIVED;
        }else if (type == ChatMessage.Type.LOCATION_SENT) {
            return LOCATION_SENT;
        }else if (type == ChatMessage.Type.LOCATION_RECEIVED) {
            return LOCATION_RECEIVED;
        }else if (type == ChatMessage.Type.YOUTUBELINK_SENT) {
            return YOUTUBELINK_SENT;
        }else if (type == ChatMessage.Type.YOUTUBELINK_RECEIVED) {
            return YOUTUBELINK_RECEIVED;
        }
        return SENT;
    }


    /**
     * Reloads the whole conversation from the DAO into a new list object, triggers a full redraw,
     * then asks the listener to scroll down.
     */
    public void onMessageAdd() {
        mChatMessageList = ChatMessagesDAO.get(mContext).getMessages(contactJid);
        notifyDataSetChanged();
        informRecyclerViewToScrollDown();
    }

    /**
     * This is the same reload and full redraw without the scroll request.
     */
    public void onMessageAddWithOutScroll(){
        mChatMessageList = ChatMessagesDAO.get(mContext).getMessages(contactJid);
        notifyDataSetChanged();
    }

    /**
     * Returns null for a null or empty list instead of throwing.
     */
    public ChatMessage getLastMessage() {
        return mChatMessageList != null && mChatMessageList.size() > 0 ?
                mChatMessageList.get(mChatMessageList.size() - 1) : null;
    }

}
