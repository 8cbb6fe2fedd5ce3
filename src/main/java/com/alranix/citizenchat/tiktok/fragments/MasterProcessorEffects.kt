/*
 * Builds and runs the editing panels of a video editor screen. Each add*UI method either binds a
 * toolbar button to a click listener, passing shared views in Ref holders, or opens a bottom sheet
 * directly. A thumbnail strip with a single-line range bar is kept in step with a VideoView
 * through prepare, scroll, drag and completion callbacks, which all read and write the same
 * millisecond fields: left bound, right bound, red-bar position and scroll offset. Voice-over
 * recording uses a MediaRecorder set up by recordAudio, whose output file is kept in the companion
 * so the volume panel can later mix it against the master audio with two MediaPlayers. Before the
 * timeline code runs, callers must set mContext, mSourceUri, the layouts and the thumbnail
 * RecyclerView, because these are lateinit or dereferenced with !!.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daasuu.epf.EPlayerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerAdapter
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerAdapterLine
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerUtil
import com.alranix.citizenchat.tiktok.androidvideotrimmer.widget.RangeSeekBarViewSingleLine
import com.alranix.citizenchat.tiktok.androidvideotrimmer.widget.SpacesItemDecoration2
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.EffectItemModel
import com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.RetroFitController
import com.alranix.citizenchat.tiktok.viewmodels.EffectsModel
import com.alranix.citizenchat.tiktok.tiktok.utils.Utils
import com.alranix.citizenchat.tiktok.utils.StickerImageView
import com.alranix.citizenchat.tiktok.utils.StickerRelativeView
import com.alranix.citizenchat.tiktok.utils.StickersAddUtils
import com.alranix.citizenchat.tiktok.videorecorder.MovieWrapperView
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

import iknow.android.utils.callback.SingleCallback

import java.io.File
import java.util.ArrayList

import kotlin.jvm.internal.Ref
import kotlin.time.ExperimentalTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance holds the timeline state and the players of whichever panel is open. Its methods
 * touch views, so they belong on the UI thread. The worker loops in listenerReady and
 * runLoopEffects hand their view changes back through runOnUiThread.
 */
class MasterProcessorEffects {
    /**
     * Companion fields are shared by every instance. recordedAudioFile is written by recordAudio
     * and read by mediaPrepare and listenerReady. breakloop ends the runLoopEffects thread and is
     * set by videoCompleted.
     */
    companion object{
        var selectedOutputFile: File?=null
        var recordedAudioFile: File? = null
        var isvideoPlayedOnce=false
        var breakloop=false
    }
    /**
     * Passed to the thumbnail extractor, so it must be set before setUpListenersFilter,
     * setUpListenerstext or a video prepare.
     */
    lateinit var mContext:Context
    lateinit var mLinearVideo: ConstraintLayout
    lateinit var playbausebuttongif:ImageView
    lateinit var mSeekBarLayout: LinearLayout
    lateinit var polllayout: StickerRelativeView
    /**
     * Set by addTextUI and moved by addmargintoview; while it is null, addmargintoview does
     * nothing.
     */
    var linearLayouttext: LinearLayout?=null
    var mSourceUri: Uri? = null
    /**
     * Read and cleared by videoPrepared, so it only affects the first prepare after
     * setRestoreState(true).
     */
    private var isFromRestore = false
    /**
     * Set by every add*UI method; the toolbar show and hide animations also slide this fragment's
     * cancel_action.
     */
    var masterprocessorlocal: MasterProcessorFragment? = null
    lateinit var relativelayoutcolor: RelativeLayout
    lateinit var scrollvieweffects: HorizontalScrollView
    var alreadyPrepared = false
    /**
     * Created by mediaPrepare: main music plays the master audio starting at 0.3 volume, and extra
     * music plays the recorded voice at 1.0. The two volume seek bars rescale them.
     */
    var audioMediaPlayerMainMusic:MediaPlayer? = null
    var audioMediaPlayerExtraMusic:MediaPlayer? = null
    /**
     * The MediaPlayer most recently handed to the VideoView's prepared listener.
     */
    var mediaPlayer:MediaPlayer? = null

    var mRangeSeekBarView: RangeSeekBarViewSingleLine? = null
    var mVideoThumbAdapter: VideoTrimmerAdapterLine? = null
    var mVideoThumbAdapterNormal: VideoTrimmerAdapter? = null
    var mVideoThumbRecyclerView: RecyclerView? = null
    var mVideoView: VideoView? = null
    private var mRedProgressIcon: ImageView? = null
    /**
     * Milliseconds of video per thumbnail beyond the first 30. It is 0 when the clip fits in
     * 240000 ms, which makes every scroll offset 0.
     */
    private var mAverageMsPx = 0f

    /**
     * A Handler built without a Looper binds to the thread that creates this instance, and
     * mAnimationRunnable runs there.
     */
    private val mAnimationHandler = Handler()
    var recorder: MediaRecorder? = null

    /**
     * 视频总时间
     */
    private var mDuration = 0
    /**
     * Offset in ms added to the range bar's values after the thumbnail strip is scrolled, turning
     * them into absolute video time.
     */
    private var scrollPos = 0L
    private var mLeftProgressPos: Long = 0
    private var mRightProgressPos: Long = 0
    private var mRedProgressBarPos = 0L
    /**
     * Width in px that the selected range spans. It feeds averagePxMs and the effects strip scroll
     * in runLoopEffects.
     */
    var mMaxWidth = 0
    private var isSeeking = false
    private var mThumbsTotalCount = 0
    /**
     * 进度条滑动动画
     */
    private var mRedProgressAnimator: ValueAnimator? = null
    /**
     * Pixels per millisecond of the selected range, used to place the red progress bar.
     */
    private var averagePxMs = 0f
    /**
     * Minimum change in scroll offset before a scroll counts. At 0, only an unchanged offset is
     * ignored.
     */
    private var mScaledTouchSlop = 0
    private var lastScrollX = 0
    private var isOverScaledTouchSlop = false

    /**
     * 根据视频的播放位置更新红色进度条位置
     */
    private val mAnimationRunnable = object : Runnable {
        override fun run() {
            updateVideoProgress()

        }
    }

    /**
     * 更新视频播放的进度
     */
    private fun updateVideoProgress() {
        // The position is an Int compared against the Long right bound. This requires mVideoView
        // to be set, because of the !! that follows.
        val currentPosition = mVideoView?.currentPosition
        if (currentPosition!! >= mRightProgressPos) {
            // Once playback reaches the right bound, the red bar returns to the left bound, the
            // animation stops and the video pauses. Otherwise it polls again with no delay.
            mRedProgressBarPos = mLeftProgressPos
            pauseRedProgressAnimation()
            onVideoPause()
        } else {
            mAnimationHandler.post(mAnimationRunnable)
        }
    }

    private fun onVideoPause() {
        // Acts only while playing. It seeks to the left bound before pausing, so the next start
        // begins at the range start.
        if (mVideoView!!.isPlaying) {
            seekTo(mLeftProgressPos)//复位到起始位置
            mVideoView?.pause()
            setPlayPauseViewIcon(false)
        }
    }
    private fun seekTo(msec: Long) {
        // The Long position is truncated to Int for VideoView; when there is no view, the call is
        // ignored.
        if (mVideoView!=null){
            mVideoView!!.seekTo(msec.toInt())
        }

    }

    internal fun setUpListeners() {
        // On each prepare, the video is scaled to fit and resized to its container, and the
        // MediaPlayer is kept. On completion, playback goes back to the range start.
        mVideoView?.setOnPreparedListener(null)
        mVideoView?.setOnPreparedListener { mp ->
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            videoPrepared(mp)
            alreadyPrepared =true
            mediaPlayer =mp
        }
        mVideoView?.setOnCompletionListener { mp -> videoCompleted() }
    }
    var fromSticker =false
    /**
     * Builds the range bar and thumbnails over the whole media length taken from
     * MasterProcessorFragment.mediaLengthInSeconds. It turns off looping on the given ExoPlayer so
     * playback stops at the clip end.
     */
    internal fun setUpListenersFilter(mplayer: SimpleExoPlayer?) {
        initRangeSeekBarView()
        startShootVideoThumbs(mContext, mSourceUri!!, mThumbsTotalCount, 0, (MasterProcessorFragment.mediaLengthInSeconds*1000).toLong())
        mplayer?.repeatMode =Player.REPEAT_MODE_OFF
    }
    /**
     * Same as setUpListenersFilter, but it sets fromSticker first. This switches
     * initRangeSeekBarView to the 30-thumb layout and sends 9 frames to the normal adapter;
     * nothing in this class sets the flag back to false.
     */
    internal fun setUpListenerstext(mplayer: SimpleExoPlayer?) {
        fromSticker =true
        initRangeSeekBarView()
        startShootVideoThumbs(mContext, mSourceUri!!, mThumbsTotalCount, 0, (MasterProcessorFragment.mediaLengthInSeconds*1000).toLong())
        mplayer?.repeatMode =Player.REPEAT_MODE_OFF
    }
    private fun playVideoOrPause() {
        // The current position becomes the red bar's start, so the animation resumes from where
        // the video is now.
        mRedProgressBarPos = mVideoView!!.currentPosition.toLong()
        if (mVideoView!!.isPlaying) {
            mVideoView?.pause()
            pauseRedProgressAnimation()
        } else {
            mVideoView?.start()
            playingRedProgressAnimation()
        }
        setPlayPauseViewIcon(mVideoView!!.isPlaying)
    }

    /**
     * 播放完成
     */
    private fun videoCompleted() {
        // Seeks back to the left bound and sets breakloop so the runLoopEffects thread exits. If
        // playbausebuttongif was never initialised, the lateinit access throws and the catch
        // swallows it.
        seekTo(mLeftProgressPos)
        setPlayPauseViewIcon(false)
        breakloop=true
        time_local=0
        try{
            playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
        }catch (e:Exception){

        }

    }

    /**
     * Sizes the VideoView to its container, stores the real duration in mDuration, restores the
     * red bar position, then rebuilds the range bar and thumbnails over the whole duration.
     */
    private fun videoPrepared(mp: MediaPlayer) {
        val lp = mVideoView!!.layoutParams
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        val containerWidth = mLinearVideo.width
        val containerHeight = mLinearVideo.height
        // Portrait clips fill the container, landscape clips keep their aspect ratio at full width
        if (videoHeight > videoWidth) {
            lp.width = containerWidth
            lp.height = containerHeight
        } else {
            lp.width = containerWidth
            // Example: a 1920x1080 clip in a 1080 px wide container gets height 1080 * (1080 /
            // 1920) = 607 px.
            lp.height = (lp.width * (videoHeight.toFloat() / videoWidth.toFloat())).toInt()
        }
        mVideoView?.layoutParams = lp
        mDuration = mVideoView!!.duration
        // Both branches seek to the saved red bar position. The restore branch also clears the
        // flag, so only one prepare sees it.
        if (!getRestoreState()) {
            seekTo(mRedProgressBarPos)
        } else {
            setRestoreState(false)
            seekTo(mRedProgressBarPos)
        }
        initRangeSeekBarView()
        startShootVideoThumbs(mContext, mSourceUri!!, mThumbsTotalCount, 0, mDuration.toLong())
    }

    private fun getRestoreState(): Boolean {
        return isFromRestore
    }

    fun setRestoreState(fromRestore: Boolean) {
        isFromRestore = fromRestore
    }

    /**
     * Scroll position in px of the effects strip. runLoopEffects writes it and videoCompleted
     * resets it to 0.
     */
    var time_local=0;
    var time_local_new=-1;
    /**
     * Reference point that moved_too_much measures touch distance from.
     */
    var x_0=-1.0f;
    var y_0=0.0f;
    /**
     * 初始化SelectedRangeBar
     */
    private fun initRangeSeekBarView() {
        mLeftProgressPos = 0
        // For stickers: a clip up to 240000 ms gets 30 thumbnails over its whole length. A longer
        // one gets 30 thumbnails per 4 minutes with the right bound held at 240000 ms, for example
        // 360000 ms gives 45 thumbnails.
        if (fromSticker){
            if (mDuration <= 4 * 60 * 1000) {
                mThumbsTotalCount = 30
                mRightProgressPos = mDuration.toLong()
            } else {
                mThumbsTotalCount = (mDuration * 1f / 240000f * 30).toInt()
                mRightProgressPos = 240000L
            }
        }else{
             if (mDuration <= 4 * 60 * 1000) {
                 // Otherwise the thumbnail count is 3 per second of mediaLengthInSeconds: 15 s
                 // gives 45 thumbnails and a right bound of 15000 ms. This length comes from the
                 // fragment, not from mDuration, which is still 0 before a prepare.
                 mThumbsTotalCount = (MasterProcessorFragment.mediaLengthInSeconds*3).toInt()
                 mRightProgressPos = (MasterProcessorFragment.mediaLengthInSeconds*1000).toLong()
                 }
             else{
                     mThumbsTotalCount = (mDuration * 1f / 240000f * 30).toInt()
                     mRightProgressPos = 240000L
            }
        }

        mVideoThumbRecyclerView!!.addItemDecoration(SpacesItemDecoration2(0, mThumbsTotalCount))

        // The range bar and scroll listener are created only once. Later calls recompute bounds
        // and ratios but do not push the new bounds into an existing bar.
        if (mRangeSeekBarView == null) {

            mRangeSeekBarView = RangeSeekBarViewSingleLine(mContext, mLeftProgressPos, mRightProgressPos)
            mRangeSeekBarView?.setSelectedMinValue(mLeftProgressPos)
            mRangeSeekBarView?.setSelectedMaxValue(mRightProgressPos)
            mRangeSeekBarView?.setStartEndTime(mLeftProgressPos, mRightProgressPos)
            mRangeSeekBarView?.setMinShootTime(3000L)
            mRangeSeekBarView?.setNotifyWhileDragging(true)
            mRangeSeekBarView?.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener)

            mSeekBarLayout.addView(mRangeSeekBarView)
            mVideoThumbRecyclerView!!.addOnScrollListener(mOnScrollListener)
        }
        // Example: 360000 ms with 45 thumbnails gives (360000 - 240000) / (45 - 30) = 8000 ms per
        // extra thumbnail. The division is integer before the conversion to Float.
        mAverageMsPx = if (mThumbsTotalCount - 30 > 0 && mDuration > 240000L) ((mDuration - 240000L) / (mThumbsTotalCount - 30)).toFloat() else 0f
        // Example: mMaxWidth 900 over a 0 to 15000 ms range gives 0.06 px per ms.
        averagePxMs = (mMaxWidth * 1f / (mRightProgressPos - mLeftProgressPos))

    }

    /**
     * Turns horizontal scrolling of the thumbnail strip into a shift of the selected range,
     * pausing the video and seeking to the new left bound.
     */
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            isSeeking = false
            val scrollX = calcScrollXDistance()
            //达不到滚动的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false
                return
            }
            isOverScaledTouchSlop = true
            //初始状态
            if (scrollX == -VideoTrimmerUtil.RECYCLER_VIEW_PADDING) {
                scrollPos = 0
            } else {
                isSeeking = true
                // When padding plus scrollX equals one THUMB_WIDTH, scrollPos equals mAverageMsPx,
                // for example 8000 ms.
                scrollPos = (mAverageMsPx * (VideoTrimmerUtil.RECYCLER_VIEW_PADDING + scrollX) / VideoTrimmerUtil.THUMB_WIDTH).toLong()
                // The bar's selected values are relative to the visible window, and adding
                // scrollPos makes both ends absolute.
                mLeftProgressPos = mRangeSeekBarView!!.selectedMinValue + scrollPos
                mRightProgressPos = mRangeSeekBarView!!.selectedMaxValue + scrollPos
                mRedProgressBarPos = mLeftProgressPos
                if (mVideoView!!.isPlaying) {
                    mVideoView?.pause()
                    setPlayPauseViewIcon(false)
                }
                seekTo(mLeftProgressPos)
                mRangeSeekBarView!!.setStartEndTime(mLeftProgressPos, mRightProgressPos)
                mRangeSeekBarView!!.invalidate()
            }
            lastScrollX = scrollX

        }
    }

    /**
     * Horizontal scroll offset of the thumbnail list
     * @return
     */
    private fun calcScrollXDistance(): Int {
        // The cast requires a LinearLayoutManager to be attached. The offset is the first visible
        // index times its width minus its left edge, so items are assumed equal width. Example:
        // index 3, width 60, left -20 gives 200.
        val layoutManager = mVideoThumbRecyclerView?.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChildView = layoutManager.findViewByPosition(position)
        val itemWidth = firstVisibleChildView!!.width
        return position * itemWidth - firstVisibleChildView.left
    }

    /**
     * @param context
     * @param videoUri
     * @param totalThumbsCount  number of thumb
     * @param startPosition     start time
     * @param endPosition       end time
     */
    private fun startShootVideoThumbs(context: Context,
                                      videoUri: Uri,
                                      totalThumbsCount: Int,
                                      startPosition: Long,
                                      endPosition: Long) {
        // The line adapter receives totalThumbsCount frames. The sticker path always asks for 9
        // frames for the normal adapter, whatever count is passed. Each bitmap is appended as its
        // callback arrives.
        if (!fromSticker){
            VideoTrimmerUtil.shootVideoThumbInBackgroundeffects(context, videoUri, totalThumbsCount, startPosition, endPosition, object : SingleCallback<Bitmap, Int> {
            override fun onSingleCallback(mat: Bitmap?, interval: Int?) {
                mVideoThumbAdapter?.addBitmaps(mat)
            }
        })
        }
    else {
            VideoTrimmerUtil.shootVideoThumbInBackground(context, videoUri, 9, startPosition, endPosition, object : SingleCallback<Bitmap, Int> {

                override fun onSingleCallback(mat: Bitmap?, interval: Int?) {
                    mVideoThumbAdapterNormal?.addBitmaps(mat)
                }


            })
        }
    }


    /**
     * @param isPlaying     when the video is playing
     */
    private fun setPlayPauseViewIcon(isPlaying: Boolean) {
    }
    /**
     * 拖动进度条滑动
     */
    private val mOnRangeSeekBarChangeListener = object : RangeSeekBarViewSingleLine.OnRangeSeekBarChangeListener {
        // Converts the bar's relative min and max to absolute time by adding scrollPos, then
        // reacts to the touch phase.
        override fun onRangeSeekBarValuesChanged(bar: RangeSeekBarViewSingleLine, minValue: Long, maxValue: Long, action: Int, isMin: Boolean, pressedThumb: RangeSeekBarViewSingleLine.Thumb?) {

            mLeftProgressPos = minValue + scrollPos
            mRedProgressBarPos = mLeftProgressPos
            mRightProgressPos = maxValue + scrollPos

            when (action) {
                MotionEvent.ACTION_DOWN -> isSeeking = false
                // Releasing a thumb restarts playback from the left bound.
                MotionEvent.ACTION_UP -> {
                    isSeeking = false
                    seekTo(mLeftProgressPos)
                    mVideoView?.start()
                }
                MotionEvent.ACTION_MOVE -> {
                    isSeeking = true
                    // While dragging, the video seeks to the thumb being moved so its frame is
                    // shown. A null thumb is treated as the max thumb.
                    seekTo(if (pressedThumb === RangeSeekBarViewSingleLine.Thumb.MIN) mLeftProgressPos else mRightProgressPos)
                }
            }
            mRangeSeekBarView!!.setStartEndTime(mLeftProgressPos, mRightProgressPos)


        }
    }

    /**
     * 开始播放进度条动画
     */
    private fun playingRedProgressAnimation() {
        // Any running animation is cancelled first, so two animators never drive the same margin.
        // Then the end-of-range polling starts.
        pauseRedProgressAnimation()
        playingAnimation()
        mAnimationHandler.post(mAnimationRunnable)
    }
    /**
     * 播放红色进度条动画
     */
    private fun playingAnimation() {
        if (mRedProgressIcon!!.visibility == View.GONE) {
            mRedProgressIcon!!.visibility = View.VISIBLE
        }
        val params = mRedProgressIcon!!.layoutParams as FrameLayout.LayoutParams
        // Example: red bar 3000 ms, scroll 0, 0.06 px per ms gives start at padding + 180 px, and
        // a right bound of 15000 ms gives end at padding + 900 px.
        val start = (VideoTrimmerUtil.RECYCLER_VIEW_PADDING + (mRedProgressBarPos - scrollPos) * averagePxMs).toInt()
        val end = (VideoTrimmerUtil.RECYCLER_VIEW_PADDING + (mRightProgressPos - scrollPos) * averagePxMs).toInt()


        // The scrollPos terms cancel, so the duration is right bound minus red bar: 12000 ms in
        // the example above, which moves the bar at playback speed. ValueAnimator rejects a
        // negative duration, so the red bar must not be past the right bound.
        mRedProgressAnimator = ValueAnimator.ofInt(start, end).setDuration(mRightProgressPos - scrollPos - (mRedProgressBarPos - scrollPos))
        mRedProgressAnimator?.interpolator = LinearInterpolator()
        mRedProgressAnimator?.addUpdateListener { animation ->
            params.leftMargin = animation.animatedValue as Int
            mRedProgressIcon!!.layoutParams = params
        }
        mRedProgressAnimator?.start()
    }
    /**
     * 暂停红色的进度条播放动画
     */
    private fun pauseRedProgressAnimation() {
        mRedProgressIcon?.clearAnimation()
        // The polling runnable is removed only while the animator is running.
        if (mRedProgressAnimator != null && mRedProgressAnimator?.isRunning!!) {
            mAnimationHandler.removeCallbacks(mAnimationRunnable)
            mRedProgressAnimator?.cancel()
        }
    }

    /**
     * Drives one recording take. onready starts or resumes the recorder, then a background thread
     * advances the seek bar until the media length or until play is cleared.
     */
    class listenerReady{
        /**
         * Every lateinit field must be assigned before onready is called.
         */
        lateinit var context:Activity
        var i =0
        lateinit var playpause: ImageButton
        lateinit var seekbar: SeekBar
        /**
         * Stays 1 while a take runs. Setting it to 0 from outside ends the worker loop without the
         * completion handling below.
         */
        var play =0
        /**
         * While false, the worker loop idles in 10 ms sleeps without advancing the bar.
         */
        var updateTimer = false
        lateinit var masterProcessorFragment: MasterProcessorFragment
        lateinit var recorder: MediaRecorder
        lateinit var imageviewbar:ImageView
        lateinit var record_text: TextView
        fun onready(){
            //Start playing and recording
            playpause.setImageResource(R.drawable.pause_icon_drawable)
            play =1
            imageviewbar.setVisibility(View.VISIBLE)
            // A bar at 0 means a fresh take, so the recorder starts. Otherwise a paused take
            // resumes.
            if (seekbar.progress ==0){
                if (recorder != null) {
                    recorder.start()
                }
            }else{
                if (recorder != null) {
                    recorder.resume()
                }
            }

            record_text.setVisibility(View.GONE)


            val thread = Thread(Runnable {
                // Progress is compared in ms against the media length, so the loop ends at the
                // full length or when play is cleared.
                while( play ==1  && seekbar.getProgress() <(MasterProcessorFragment.mediaLengthInSeconds*1000).toLong()) {
                    if(updateTimer) {
                        // Each active pass adds 34 to the progress and sleeps 10 ms. Example: 15 s
                        // of media needs about 442 passes, about 4.4 s of sleeping.
                        seekbar.setProgress(seekbar.getProgress() + 34);
                        Thread.sleep(10)
                    }else
                        try {
                            Thread.sleep(10)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                }

                context.runOnUiThread(java.lang.Runnable {
                    // If play is still 1 here, the loop ended because the media length was reached,
                    // not because playback was stopped.
                    if (play ==1){
                        // Fraction of the media covered: progress 15000 on 15 s media gives 1.0,
                        // and 14000 gives about 0.93.
                        val mediaLength = ((  seekbar.progress.toFloat() ) / 1000 ) / MasterProcessorFragment.mediaLengthInSeconds


                        if(recorder != null) {
                            recorder.pause()
                            updateTimer = false
                        }

                        play =0
                        record_text.setVisibility(View.VISIBLE)
                        imageviewbar.setVisibility(View.INVISIBLE)

                        playpause.setImageResource(R.drawable.ic_record)
                        try {

                            // A take that stops short of 0.99 is thrown away: the recorder is
                            // released and the bar goes back to 0. A full take is loaded into the
                            // fragment's player at full volume. Any exception here is swallowed.
                            if (mediaLength<0.99){
                                if(recorder != null) {
                                    recorder.release()
                                }
                                seekbar.setProgress(0)
                            }else{

                                masterProcessorFragment.mediaplayer?.reset()
                                masterProcessorFragment.changeaudio(recordedAudioFile!!)
                                masterProcessorFragment.mediaplayer?.setVolume(1f, 1f)
                            }

                        } catch (e: Exception) {
                        }
                    }

                })
            })
            thread.start()
        }
    }
    /**
     * 顶部按钮动画
     */
    fun topbuttonanimation(cancel_button: ImageButton, saveButton: ImageView, donebutton: Button? =null) {


        // Slides the buttons in from 320 px to the right back to 0 over 500 ms. Only cancel_button
        // is moved to 320 before the first frame.
        cancel_button.translationX = 320f

        val param = ValueAnimator.ofFloat(320f, 0f)

        param.duration = 500
        param.repeatCount = 0
        param.interpolator = AccelerateDecelerateInterpolator()

        param.addUpdateListener{ valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            cancel_button.translationX = value
            saveButton.translationX = value
            if (donebutton!=null) {
                donebutton.translationX = value
            }
        }

        param.start()
    }
    /**
     * When animationflag is false, the layout is placed at 0 at once and not animated. The options
     * list slides in from the right, and the add-music button and the fragment's cancel_action
     * slide from -320 back to 0.
     */
    fun maintoolbaranimationShow(layout: LinearLayout, rvVideoOptions: RecyclerView, addMusic: ImageButton?, animationflag: Boolean=true) {

        if(!animationflag) {
            layout.translationY = 0F
        }else {
            layout.translationY = 320f
        }

        rvVideoOptions.translationX = 320f
        val param = ValueAnimator.ofFloat(320f, 0f)



        param.duration = 500
        param.repeatCount = 0
        param.interpolator = AccelerateDecelerateInterpolator()

        param.addUpdateListener{ valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            if(animationflag) {
                layout.translationY = value
            }
            rvVideoOptions.translationX = value
            addMusic?.translationY = -1*value
            masterprocessorlocal?.cancel_action?.let {
                it.translationX = -1*value
            }


        }

        param.start()
    }
    /**
     * Reverse of the show animation: the views start at 0 and move out to 320 px, while the
     * add-music button and cancel_action move to -320.
     */
    fun maintoolbaranimationHide(layout: LinearLayout, rvVideoOptions: RecyclerView,addMusic: ImageButton?) {
        layout.translationY = 0F
        rvVideoOptions.translationX = 0f
        val param = ValueAnimator.ofFloat(0F, 320f)
        param.duration = 500
        param.repeatCount = 0
        param.interpolator = AccelerateDecelerateInterpolator()

        param.addUpdateListener{ valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            layout.translationY = value
            rvVideoOptions.translationX = value
            addMusic?.translationY = -1*value

            masterprocessorlocal?.cancel_action?.let {
                it.translationX = -1*value
            }
        }

        param.start()
    }

    /**
     * The cast requires the text layout's parent to be a ConstraintLayout. Reassigning
     * layoutParams makes the new bottom margin take effect.
     */
    fun addmargintoview(height:Int){
        linearLayouttext?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = height // set value for bottom margin
            linearLayouttext?.let {
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * A member extension, so it is only usable inside this class. Unlimited lines with horizontal
     * scrolling off make the text wrap onto new lines.
     */
    fun EditText.multilineIme(action: Int) {
        imeOptions = action
        inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        setHorizontallyScrolling(false)
        maxLines = Int.MAX_VALUE
    }

        @ExperimentalTime
    fun addTextUI(
        rootView: View,
        stickersClick: LinearLayout,
        context: VideoEditActivity,
        maintoolbarlayout: LinearLayout,
        rvVideoOptions: RecyclerView,
        masterProcessorFragment: MasterProcessorFragment,
        rvClipArt: StickerImageView,
        rootLayout: RelativeLayout
    ) {

        // Keeps the fragment for the toolbar animations, and the text layout for addmargintoview.
        // The click itself is handled by AddTextUIClickListener.
        masterprocessorlocal =masterProcessorFragment

        linearLayouttext = rootView.findViewById(R.id.filter_add_text)

        stickersClick.setOnClickListener(
            AddTextUIClickListener(
                this,
                masterProcessorFragment,
                rvClipArt,
                maintoolbarlayout,
                rvVideoOptions,
                context,
                rootLayout
            )
        )

    }

        @ExperimentalTime
    fun addStickerUI(
                rootView: View,
                stickersClick: LinearLayout,
                context: VideoEditActivity,
                maintoolbarlayout:LinearLayout,
                rvVideoOptions: RecyclerView,
                masterProcessorFragment: MasterProcessorFragment,
                rvClipArt: StickerImageView,
                rootLayout: RelativeLayout
    ) {
        masterprocessorlocal =masterProcessorFragment
        // The sticker list is built once at setup and passed to the click listener, along with the
        // sticker panel, in Ref holders.
        val stikerlistmodel = StickersAddUtils().addAllStickers()
        val addstickerlistener  = rootView.findViewById<LinearLayout>(R.id.sticker_add_layout)
        stickersClick.setOnClickListener(AddStickerClickListener(this,masterProcessorFragment,rvClipArt,context,ref(addstickerlistener),maintoolbarlayout,rvVideoOptions,ref(stikerlistmodel)))

    }

        @ExperimentalTime
    fun addSpeedUI(
        rootView: View,
       stickersClick: LinearLayout,
       context: VideoEditActivity,
        maintoolbarlayout:LinearLayout,
        rvVideoOptions: RecyclerView,
        masterProcessorFragment: MasterProcessorFragment,
        rvClipArt: StickerImageView,
        rootLayout: RelativeLayout

    ) {
        // Only stores the fragment and passes the speed panel to SpeedUiClickListener, which does
        // the work on click.
        masterprocessorlocal =masterProcessorFragment
        val speedlistener  = rootView.findViewById<LinearLayout>(R.id.speed_add_layout)
        stickersClick.setOnClickListener(SpeedUiClickListener(this,masterProcessorFragment,maintoolbarlayout,rvVideoOptions,ref(speedlistener),context))

    }


    /**
     * True once the touch is more than 4 px from (x_0, y_0). A move of 3 px on both axes gives
     * about 4.24 px, which counts.
     */
    fun moved_too_much(touch: MotionEvent): Boolean {
        val movedXY =Math.hypot(
            (x_0 - touch.getX()).toDouble(),
            (y_0 - touch.getY()).toDouble()
        )
        return movedXY > 4
    }
        @ExperimentalTime
    fun addFilterUI(
        rootView: View,
        stickersClick: LinearLayout,
        context: VideoEditActivity,
        maintoolbarlayout:LinearLayout,
        rvVideoOptions: RecyclerView,
        masterProcessorFragment: MasterProcessorFragment,
        rvClipArt: StickerImageView,
        rootLayout: RelativeLayout,
        activity:Activity,
        filterWrapper: MovieWrapperView?,
        ePlayerView: EPlayerView
    ) {
        // The filter sheet, player view and wrapper go to AddFilterUiClickListener, which opens
        // the filter UI on click.
        masterprocessorlocal =masterProcessorFragment
        val filterview =rootView.findViewById<LinearLayout>(R.id.filter_bottom_sheet)
        stickersClick.setOnClickListener(AddFilterUiClickListener(this,masterProcessorFragment,ref(filterview),ePlayerView,rootView,maintoolbarlayout,rvVideoOptions,context,activity,filterWrapper))
    }


    @SuppressLint("ClickableViewAccessibility")
    @ExperimentalTime
    fun addEffectsUI(
        rootView: View,
        stickersClick: LinearLayout,
        context: VideoEditActivity,
        maintoolbarlayout:LinearLayout,
        rvVideoOptions: RecyclerView,
        masterProcessorFragment: MasterProcessorFragment,
        rvClipArt: StickerImageView,
        rootLayout: RelativeLayout,
        activity:Activity,
        filterWrapper:MovieWrapperView?,
        ePlayerView: EPlayerView,
        gifImageView: ImageView
    ) {
        masterprocessorlocal =masterProcessorFragment
        val filterview =rootView.findViewById<LinearLayout>(R.id.filter_bottom_sheet)
        val controller = RetroFitController(activity).apply {  this.start()  }
        var alleffcetmodel = ArrayList<EffectItemModel>()
        // The cached JSON is read before the request is sent. The fallback and the click listener
        // therefore see the value saved by an earlier response, not this one.
        val mPrefs: SharedPreferences = context.getSharedPreferences("CitizenChatPref", Context.MODE_PRIVATE)
        val json = mPrefs.getString("effectmodelsavejson", null)
        // The request runs asynchronously and fills alleffcetmodel later. The listener below holds
        // the same list object, so entries added afterwards are visible through it.
        controller.getGerritAPI()!!.getAllEffects().enqueue(object : Callback<EffectsModel> {

            override fun onResponse(call: Call<EffectsModel>, response: Response<EffectsModel>
            ) {
                // Only a 200 response with a body rebuilds the list and the cache. Any other code
                // leaves both untouched.
                if (response.code() == 200 && response.body() != null) {
                    alleffcetmodel.clear()
                    // A blank entry is put at index 0, as in CameraActivity.
                    alleffcetmodel.add(EffectItemModel("", "", -1, -2))
                    for (cat in response.body()!!.data) {
                        alleffcetmodel.add(EffectItemModel(cat.gifurl, cat.name, 1, cat.giftime))
                    }
                    val editor = mPrefs.edit()
                    // The whole response body is cached, so onFailure can rebuild the same list
                    // shape from it later.
                    editor.putString("effectmodelsavejson", Gson().toJson(response.body()))
                    editor.apply()

                }
            }

            override fun onFailure(call: Call<EffectsModel>, t: Throwable) {
                // Fall back to the effects saved from an earlier response
                if (json != null && json != "") {
                    val cached: EffectsModel? = Gson().fromJson(json, EffectsModel::class.java)
                    if (cached != null) {
                        // With no cached JSON, a failure leaves the list empty.
                        alleffcetmodel.add(EffectItemModel("", "", -1, -2))
                        for (cat in cached.data) {
                            alleffcetmodel.add(EffectItemModel(cat.gifurl, cat.name, 1, cat.giftime))
                        }
                    }
                }
            }
        })


        stickersClick.setOnClickListener(EffectsUiClickListener(this,masterProcessorFragment,filterview,context,gifImageView,activity,json,alleffcetmodel,maintoolbarlayout,rvVideoOptions,controller))
    }

    /**
     * The listeners of this package take the views they share as Ref holders.
     */
    private fun <T> ref(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().apply { element = value }

    /**
     * Moves the effects timeline with the panel's video while it plays: every 30 ms time_local
     * takes the video's position in timeline px and the strip scrolls to it, until breakloop is
     * set or the video stops.
     */
    fun runLoopEffects(masterProcessorFragment: MasterProcessorFragment, activity: Activity) {
        Thread {
            // Also ends once mVideoView is null or has stopped playing, so one pause ends the
            // thread until it is started again.
            while (!breakloop && mVideoView != null && mVideoView!!.isPlaying) {
                val duration = mVideoView!!.duration
                // The duration check avoids dividing before the duration is known. Example: 5000
                // ms of 20000 ms with mMaxWidth 800 gives 200 px.
                if (duration > 0) {
                    time_local = (mVideoView!!.currentPosition.toFloat() / duration * mMaxWidth).toInt()
                    // The scroll is posted to the UI thread because this loop runs on its own
                    // thread.
                    activity.runOnUiThread { scrollvieweffects.scrollTo(time_local, 0) }
                }
                Thread.sleep(30)
            }
        }.start()
    }

    fun getURLForResource(resourceId: Int,context: Context): String {
        return Uri.parse("file:android.resource://" + context.packageName + "/" + resourceId).toString()+".gif"
    }

    // * --------------------------------------
    // *          function for voice record
    // *                   effects
    // * --------------------------------------
        @SuppressLint("ClickableViewAccessibility")
        @ExperimentalTime
    fun addVoiceRecordUI(
        rootView: View,
        stickersClick: LinearLayout,
        context: VideoEditActivity,
        maintoolbarlayout:LinearLayout,
        rvVideoOptions: RecyclerView,
        masterProcessorFragment: MasterProcessorFragment,
        rvClipArt: StickerImageView,
        rootLayout: RelativeLayout,
        activity:Activity,
        filterWrapper:MovieWrapperView?,
        ePlayerView: EPlayerView
    ) {
        // Opens the voice-over sheet: the toolbar is hidden, the fragment's play button and media
        // players are dropped, and the video is paused at 0, so a take lines up with the start of
        // the clip.
        masterProcessorFragment.getPlayPauseButton().visibility = View.GONE
        maintoolbaranimationHide(maintoolbarlayout,rvVideoOptions,masterProcessorFragment.getAdd_music())

        masterprocessorlocal =masterProcessorFragment
        var filterview =rootView.findViewById<LinearLayout>(R.id.voiceover_bottom_sheet)
        val recordpanel = filterview.findViewById<ConstraintLayout>(R.id.drawer_layout)
        filterview.visibility =View.VISIBLE
        maintoolbarlayout.visibility =View.GONE
        rvVideoOptions.visibility =View.GONE
        masterProcessorFragment.mediaplayer = null
        masterProcessorFragment.mediaplayer2 = null

        // These locals are copied into new Ref holders for the click listener, so later changes
        // made through those holders do not reach these locals.
        var play =0;
        var panel: ImageButton = filterview.findViewById<ImageButton>(R.id.recordbutton)
        val  filterview_circle_loader = filterview.findViewById<ImageView>(R.id.music_img)

        val record_text = filterview.findViewById<TextView>(R.id.record_text)
        val seekbar = filterview.findViewById<SeekBar>(R.id.seekbar)
        // Caps the seek bar once the master audio has prepared.
        getOnlyMediaLength(context,seekbar)

        seekbar.progress =0
        masterProcessorFragment.pausevideo()
        masterProcessorFragment.exoPlayer?.seekTo(0)

        var  updateTimer = false;
        var constrainer =0
        var  listener = listenerReady()
        // A new recorder is prepared at once, writing to a fresh file, so the first record tap can
        // start it.
        recordAudio(Utils.createAudioFile(context).absolutePath)

        panel.setOnClickListener(AddVoiceRecordUIClickListener(this,Ref.IntRef().apply { element = play },Ref.BooleanRef().apply { element = updateTimer },ref(listener),context,Ref.IntRef().apply { element = constrainer },ref(filterview_circle_loader),masterProcessorFragment,ref(panel),ref(seekbar),ref(record_text)))

        // The record panel slides up 200 px into place over 500 ms.
        recordpanel.translationY=200f
        val animator = ValueAnimator.ofFloat(200f, 0f)
        animator.duration = 500; animator.repeatCount = 0
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener{ valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            recordpanel.translationY = value
        }
        animator.start()

        val cancel_button = filterview.findViewById<ImageButton>(R.id.cancel_action)
        val savebutton = filterview.findViewById<ImageView>(R.id.save_btn)
        topbuttonanimation(cancel_button,savebutton)
        savebutton.setOnClickListener(AddVoiceRecordStopClickListener(this,ref(listener),ref(filterview),maintoolbarlayout,rvVideoOptions,masterProcessorFragment))
        // Cancelling stops the take loop through listener.play and releases the recorder. It then
        // restores the toolbar and the video at full volume with looping on, and shows the save
        // control again.
        cancel_button.setOnClickListener {

            updateTimer =false
            listener.play =0
            listener.updateTimer =false
            recorder?.release()
            filterview.visibility = View.GONE
            maintoolbarlayout.visibility = View.VISIBLE
            rvVideoOptions.visibility = View.VISIBLE

            masterProcessorFragment.exoPlayer?.volume =1f
            masterProcessorFragment.exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
            masterProcessorFragment.playvideo()
            masterProcessorFragment.getPlayPauseButton().visibility = View.VISIBLE
            maintoolbaranimationShow(maintoolbarlayout,rvVideoOptions,masterProcessorFragment.getAdd_music())
            masterProcessorFragment.getTvSave()?.visibility = View.VISIBLE

        }
        // The close button simply triggers the cancel button's handler.
        filterview.findViewById<ImageView>(R.id.filter_view_close_btn).setOnClickListener(AddVoiceRecordCancelClickListener(ref(cancel_button)))
    }

    // * --------------------------------------
    // *          function for voice record
    // *          effects functionality
    // *                   ends
    // * --------------------------------------

    // * --------------------------------------
    // *         function for volume effects
    // * --------------------------------------

        @ExperimentalTime
    fun addVolumeAdjust(
        rootView: View,
        stickersClick: LinearLayout,
        context: VideoEditActivity,
        maintoolbarlayout:LinearLayout,
        rvVideoOptions: RecyclerView,
        masterProcessorFragment: MasterProcessorFragment,
        rvClipArt: StickerImageView,
        rootLayout: RelativeLayout,
        activity:Activity,
        filterWrapper:MovieWrapperView?,
        ePlayerView: EPlayerView
    ) {
        // Opens the volume sheet: the toolbar is hidden, and two MediaPlayers for the master audio
        // and the recorded voice are prepared, each with its own seek bar.
        masterprocessorlocal =masterProcessorFragment
        maintoolbaranimationHide(maintoolbarlayout,rvVideoOptions,masterProcessorFragment.getAdd_music())
        masterProcessorFragment.getPlayPauseButton().visibility = View.GONE

        val filterview =rootView.findViewById<LinearLayout>(R.id.volume_bottom_sheet)
        val recordpanel = filterview.findViewById<ConstraintLayout>(R.id.drawer_layout)
        filterview.visibility =View.VISIBLE
        maintoolbarlayout.visibility =View.GONE
        rvVideoOptions.visibility =View.GONE
        val seekbar = filterview.findViewById<SeekBar>(R.id.seekbar)
        val seekbar1progress =filterview.findViewById<TextView>(R.id.seekbar1progress)
        val seekbar2textprogress=filterview.findViewById<TextView>(R.id.seekbar2textprogress)
        // A missing recordedAudioFile throws inside mediaPrepare's try and is only printed. The
        // extra player then stays a new MediaPlayer without a data source.
        mediaPrepare(context,masterProcessorFragment)

        // The starting values 30 and 100 match the 0.3 and 1.0 volumes that mediaPrepare sets.
        seekbar.progress = 30
        seekbar1progress.text ="30"
        seekbar2textprogress.text ="100"
        val seekbar2 = filterview.findViewById<SeekBar>(R.id.seekbar2)
        seekbar?.setOnSeekBarChangeListener(@SuppressLint("AppCompatCustomView")
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekbar1progress.text =seekBar.progress.toString()
                // Any change mutes the video, so only the two MediaPlayers are heard. Progress 45
                // gives volume 0.45.
                masterProcessorFragment.exoPlayer?.volume =0f

                audioMediaPlayerMainMusic?.setVolume(progress / 100f,progress / 100f)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        seekbar2.progress = 100
        seekbar2.setOnSeekBarChangeListener(@SuppressLint("AppCompatCustomView")
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekbar2textprogress.text =  seekBar.progress.toString()
                audioMediaPlayerExtraMusic?.setVolume(progress / 100f,progress.toFloat() /100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        recordpanel.translationY=200f
        val param = ValueAnimator.ofFloat(200f, 0f)
        param.duration = 500; param.repeatCount = 0
        param.interpolator = AccelerateDecelerateInterpolator()
        param.addUpdateListener{ valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            recordpanel.translationY = value
        }
        param.start()

        val cancel_button = filterview.findViewById<ImageButton>(R.id.cancel_action)
        val savebutton = filterview.findViewById<ImageView>(R.id.save_btn)
        topbuttonanimation(cancel_button,savebutton)
        // VolumeAdjustConfirmListener receives both seek bars so it can read the chosen levels.
        savebutton.setOnClickListener(VolumeAdjustConfirmListener(this,ref(filterview),maintoolbarlayout,rvVideoOptions,masterProcessorFragment,ref(seekbar),ref(seekbar2)))
        cancel_button.setOnClickListener {
            // Each player is stopped and released only while playing, then replaced by a fresh
            // unprepared MediaPlayer. The video's volume goes back to 1.
            if (audioMediaPlayerExtraMusic!!.isPlaying){
                audioMediaPlayerExtraMusic!!.stop()
                audioMediaPlayerExtraMusic!!.release()
                audioMediaPlayerExtraMusic= MediaPlayer()
            }
            if (audioMediaPlayerMainMusic!!.isPlaying){
                audioMediaPlayerMainMusic!!.stop()
                audioMediaPlayerMainMusic!!.release()
                audioMediaPlayerMainMusic = MediaPlayer()
            }
            filterview.visibility = View.GONE
            maintoolbarlayout.visibility = View.VISIBLE
            rvVideoOptions.visibility = View.VISIBLE
            masterProcessorFragment.exoPlayer?.volume =1f
            masterProcessorFragment.getPlayPauseButton().visibility = View.VISIBLE
            maintoolbaranimationShow(maintoolbarlayout,rvVideoOptions,masterProcessorFragment.getAdd_music())
            masterProcessorFragment.getTvSave()?.visibility = View.VISIBLE
        }
    }

    fun recordAudio(fileName: String) {
        // Any earlier recorder is released first, so only one holds the microphone.
        recorder?.release()
        recorder = MediaRecorder()
        val values = ContentValues(3)
        values.put(MediaStore.MediaColumns.TITLE, fileName)

        // The calls run in the order MediaRecorder requires: source, output format, encoder,
        // output file, then prepare.
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder?.setOutputFile(fileName)
        try {
            recorder?.prepare()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The path is recorded even when prepare failed, since the exception is only printed.
        recordedAudioFile = File(fileName)
    }

    /**
     * Both players prepare asynchronously; setVolume and isLooping are set right after
     * prepareAsync is requested.
     */
    private fun mediaPrepare(context: Context,masterProcessorFragment: MasterProcessorFragment) {
        audioMediaPlayerExtraMusic = MediaPlayer()
        try {
            audioMediaPlayerExtraMusic?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            audioMediaPlayerExtraMusic?.setDataSource(context, Uri.fromFile(recordedAudioFile!!));
            audioMediaPlayerExtraMusic?.prepareAsync();
            audioMediaPlayerExtraMusic?.isLooping = false
            audioMediaPlayerExtraMusic?.setVolume(1F, 1F)

        } catch (e: Exception) {
            e.printStackTrace();
        }
        audioMediaPlayerMainMusic = MediaPlayer()
        try {
            audioMediaPlayerMainMusic?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            audioMediaPlayerMainMusic?.setDataSource(context, Uri.fromFile(MasterProcessorFragment.masterAudioFile));
            audioMediaPlayerMainMusic?.prepareAsync();
            audioMediaPlayerMainMusic?.isLooping = false
            audioMediaPlayerMainMusic?.setVolume(0.3F,0.3f)
            // When the master audio finishes, the fragment gets both players through
            // releasePlayerZero and rebuilds its video player muted.
            audioMediaPlayerMainMusic?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer?) {
                    try {


                        masterProcessorFragment.releasePlayerZero(mp!!,audioMediaPlayerExtraMusic!!)
                        masterProcessorFragment.initializePlayer()
                        masterProcessorFragment.exoPlayer?.volume =0f


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
            // The same handover runs as soon as the master audio is prepared. It does not wait for
            // the voice player to be prepared.
            audioMediaPlayerMainMusic!!.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {

                        masterProcessorFragment.releasePlayerZero(audioMediaPlayerMainMusic!!,audioMediaPlayerExtraMusic!!)
                        masterProcessorFragment.initializePlayer()
                        masterProcessorFragment.exoPlayer?.volume =0f

                }

            })
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }
    /**
     * Prepares the master audio only to find out when it is ready. The seek bar max is then fixed
     * at 600000 (10 minutes) whatever the audio's length, and the player is released.
     */
    fun getOnlyMediaLength(context:Context,seekbar:SeekBar){
        var mediaplayer = MediaPlayer()
        try {
            mediaplayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaplayer?.setDataSource(context, Uri.fromFile(MasterProcessorFragment.masterAudioFile));
            mediaplayer?.setVolume(1f,1f)

            mediaplayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {

                    seekbar.max = (10*60*1000)

                    mp!!.release()
                }

            })
            mediaplayer?.prepareAsync()


        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for a change in keyboard height, passing the height and the screen orientation.
     */
    interface KeyboardHeightObserver {
        fun onKeyboardHeightChanged(height: Int, orientation: Int)
    }

}
