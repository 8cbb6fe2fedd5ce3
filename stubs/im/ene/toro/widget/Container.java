// Stand-in for Toro 3.7 (im.ene.toro3:toro), which no registry here serves: a RecyclerView that plays the first of its ToroPlayer items that wants to play and pauses the one it played before.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import im.ene.toro.CacheManager;
import im.ene.toro.PlayerDispatcher;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

public class Container extends RecyclerView {
    private final List<ToroPlayer> players = new ArrayList<>();
    private final Set<ToroPlayer> initialized = new HashSet<>();
    private final Map<Object, PlaybackInfo> playbackInfos = new HashMap<>();
    private CacheManager cacheManager;
    private PlayerDispatcher playerDispatcher = PlayerDispatcher.DEFAULT;
    private ToroPlayer current;
    private final Runnable dispatch = this::dispatchPlayers;

    public Container(Context context) {
        this(context, null);
    }

    public Container(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Container(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCacheManager(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public void setPlayerDispatcher(PlayerDispatcher playerDispatcher) {
        this.playerDispatcher = playerDispatcher != null ? playerDispatcher : PlayerDispatcher.DEFAULT;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && !players.contains(holder)) {
            players.add((ToroPlayer) holder);
            scheduleDispatch();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && players.remove(holder)) {
            ToroPlayer player = (ToroPlayer) holder;
            if (initialized.remove(player)) {
                savePlaybackInfo(player);
                player.pause();
                player.release();
            }
            if (current == player) current = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) scheduleDispatch();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scheduleDispatch();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            scheduleDispatch();
        } else {
            removeCallbacks(dispatch);
            if (current != null && initialized.contains(current)) {
                savePlaybackInfo(current);
                current.pause();
            }
            current = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(dispatch);
        for (ToroPlayer player : new ArrayList<>(initialized)) {
            savePlaybackInfo(player);
            player.release();
        }
        initialized.clear();
        current = null;
        super.onDetachedFromWindow();
    }

    private void scheduleDispatch() {
        removeCallbacks(dispatch);
        post(dispatch);
    }

    /** Picks the wanting player with the lowest order; when that changes, pauses the old one and starts the new one after the dispatcher's delay. */
    private void dispatchPlayers() {
        if (getScrollState() != SCROLL_STATE_IDLE || getWindowVisibility() != VISIBLE) return;
        ToroPlayer chosen = null;
        for (ToroPlayer player : players) {
            if (player.wantsToPlay() && (chosen == null || player.getPlayerOrder() < chosen.getPlayerOrder())) {
                chosen = player;
            }
        }
        if (chosen == current) return;
        if (current != null && initialized.contains(current)) {
            savePlaybackInfo(current);
            current.pause();
        }
        current = chosen;
        if (chosen == null) return;
        ToroPlayer player = chosen;
        if (initialized.add(player)) {
            PlaybackInfo info = cacheManager != null
                    ? playbackInfos.get(cacheManager.getKeyForOrder(player.getPlayerOrder())) : null;
            player.initialize(this, info != null ? info : new PlaybackInfo());
        }
        postDelayed(() -> {
            if (current == player) player.play();
        }, Math.max(0, playerDispatcher.getDelayToPlay(player)));
    }

    private void savePlaybackInfo(ToroPlayer player) {
        if (cacheManager != null) {
            playbackInfos.put(cacheManager.getKeyForOrder(player.getPlayerOrder()), player.getCurrentPlaybackInfo());
        }
    }
}
