/*
 * Opens the video effects editor when its view is clicked. It hides the main preview controls,
 * stops the shared ExoPlayer at the start, and points the fields of the MasterProcessorEffects
 * owner at views inside the sticker panel. It then wires the play button, touch and scroll
 * listeners of the effects strip, which share a one-element maxScroll array and the static
 * MasterProcessorEffects.breakloop flag. The effect list is rebuilt from saved JSON when there is
 * any, old overlay layouts are removed and a new EffectItemAdapter is attached. Finally the effect
 * drawer slides in and the save, cancel and close buttons get their listeners.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerAdapterLine
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerUtil
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.EffectItemAdapter
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.EffectItemModel
import com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.RetroFitController
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity
import com.alranix.citizenchat.tiktok.viewmodels.EffectsModel

import iknow.android.utils.BaseUtils

/**
 * Each click repeats the full setup, replacing the listeners and adapters on the same panel views.
 */
class EffectsUiClickListener internal constructor(
    private val owner: MasterProcessorEffects,
    private val masterProcessorFragment: MasterProcessorFragment,
    private val linearLayoutsticker: LinearLayout,
    private val videoEditActivity: VideoEditActivity,
    private val gifImageView: ImageView,
    private val activity: Activity,
    private val effectModelSaveJson: String?,
    private val itemList: ArrayList<EffectItemModel>,
    private val mainToolbarLayout: LinearLayout,
    private val rvVideoOptions: RecyclerView,
    private val controller: RetroFitController
) : View.OnClickListener {

    override fun onClick(v: View) {
        masterProcessorFragment.gifImageViewglide.visibility = View.GONE
        masterProcessorFragment.playPauseButton.visibility = View.GONE
        linearLayoutsticker.visibility = View.VISIBLE
        val effectdrawerlayout =
            linearLayoutsticker.findViewById<ConstraintLayout>(R.id.effectdrawer)
        masterProcessorFragment.tvSave?.visibility = View.GONE

        // The player is rewound and paused so its position matches time_local, which is reset to 0
        // further down.
        masterProcessorFragment.exoPlayer!!.seekTo(0)
        masterProcessorFragment.exoPlayer?.playWhenReady = false
        owner.mContext = videoEditActivity
        BaseUtils.init(videoEditActivity)

        // The thumbnail source and the later setVideoURI call both use masterVideoFile, so the
        // strip and the preview show the same video.
        owner.mSourceUri = Uri.fromFile(MasterProcessorFragment.masterVideoFile)
        owner.mMaxWidth = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH

        if (linearLayoutsticker != null) {
            owner.mVideoView = null
            masterProcessorFragment.mediaplayer = null
            owner.mLinearVideo =
                linearLayoutsticker.findViewById(R.id.speed_layout_main_constraint_layout)
            owner.mVideoView = linearLayoutsticker.findViewById(R.id.video_loader)
            owner.mVideoView?.visibility = View.GONE
            // The URI is cleared here and set again further down, after setUpListeners, so the
            // video is reloaded each time the panel opens.
            owner.mVideoView?.setVideoURI(null)
            owner.mSeekBarLayout = linearLayoutsticker.findViewById(R.id.seekBarLayout)
            owner.mVideoThumbRecyclerView =
                linearLayoutsticker.findViewById(R.id.video_frames_recyclerView)
            owner.relativelayoutcolor = linearLayoutsticker.findViewById(R.id.relativelayoutcolor)
            owner.mVideoThumbRecyclerView!!.setLayoutManager(
                LinearLayoutManager(
                    videoEditActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            owner.scrollvieweffects = linearLayoutsticker.findViewById(R.id.scrollvieweffects)
            // The cast requires the thumbnail list's parent to be a RelativeLayout; otherwise a
            // ClassCastException ends the click.
            val params = owner.mVideoThumbRecyclerView!!.layoutParams as RelativeLayout.LayoutParams
            owner.mVideoThumbRecyclerView!!.layoutParams = params
            val frontspace = linearLayoutsticker.findViewById<View>(R.id.frontspace)
            val paramfron = frontspace.layoutParams
            // Both spacers get half the full screen width, which pads the strip by half a screen
            // at each end; on a 1080-pixel screen, for example, each spacer is 540 pixels wide.
            paramfron.width = VideoTrimmerUtil.SCREEN_WIDTH_FULL_Actual / 2
            frontspace.layoutParams = paramfron
            val backspace = linearLayoutsticker.findViewById<View>(R.id.backspace)
            val paramback = backspace.layoutParams
            paramback.width = VideoTrimmerUtil.SCREEN_WIDTH_FULL_Actual / 2
            backspace.layoutParams = paramback
            val location = IntArray(2)
            owner.mVideoThumbRecyclerView!!.getLocationOnScreen(location)
            val x = location[0]
            // A one-element array works as a mutable box: the play button listener and the scroll
            // listener receive the same array, so a value written through one is seen by the
            // other.
            val maxScroll = intArrayOf(
                0
            )
            owner.playbausebuttongif =
                linearLayoutsticker.findViewById(R.id.playpauseeffectgif)
            owner.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
            // The timeline counter restarts at 0 to match the seekTo(0) above.
            owner.time_local = 0
            owner.playbausebuttongif.setOnClickListener(
                EffectsPlayButtonClickListener(
                    owner, maxScroll
                )
            )
            // Touching the strip drives two callbacks. The first clears breakloop, starts the
            // video view, runs the effects loop and shows the pause icon. The second sets
            // breakloop, pauses the video and shows the play icon. Because breakloop is static,
            // setting it also stops loops that check it elsewhere, such as
            // FilterPlaybackLoopRunnable.
            owner.scrollvieweffects.setOnTouchListener(
                EffectsSeekTouchListener(
                    owner, playthevideoandcalllistiner = {
                        MasterProcessorEffects.breakloop = false
                        owner.mVideoView?.start()
                        owner.runLoopEffects(masterProcessorFragment, videoEditActivity)
                        owner.playbausebuttongif.setBackgroundResource(R.drawable.pause_inner)
                    },
                    pauseallvideoandplaylistener = {
                        MasterProcessorEffects.breakloop = true
                        owner.mVideoView?.pause()
                        owner.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
                    }, masterProcessorFragment
                )
            )
            owner.scrollvieweffects.setOnScrollChangeListener(
                EffectsScrollChangeListener(
                    maxScroll, owner, masterProcessorFragment
                )
            )
            owner.mVideoThumbAdapter = VideoTrimmerAdapterLine(videoEditActivity)
            owner.mVideoThumbRecyclerView!!.setAdapter(owner.mVideoThumbAdapter)
            owner.setUpListeners()
            owner.mVideoView?.setVideoURI(Uri.fromFile(MasterProcessorFragment.masterVideoFile))
            owner.setUpListenersFilter(masterProcessorFragment.exoPlayer)
            owner.mVideoView?.requestFocus()
        }
        // With saved JSON, the list is replaced by the JSON entries, each mapped to an
        // EffectItemModel with 1 as its third argument. With null JSON, the list keeps the items
        // it already had. JSON without a data field makes the !! throw.
        if (effectModelSaveJson != null) {
            itemList.clear()
            val data: EffectsModel = Gson().fromJson(
                effectModelSaveJson, EffectsModel::class.java
            )
            for (i in data.data!!.indices) {
                val effectItemModel = EffectItemModel(
                    data.data!![i].gifurl, data.data!![i].name, 1, data.data!![i].giftime
                )
                itemList.add(effectItemModel)
            }
        }
        masterProcessorFragment.videoOption("text")
        owner.maintoolbaranimationHide(
            mainToolbarLayout, rvVideoOptions, masterProcessorFragment.add_music
        )
        val effectRecyclerView =
            linearLayoutsticker.findViewById<RecyclerView>(R.id.effects_recycler_view)
        // Layouts tracked in both lists are detached from the color strip and the lists are
        // emptied, so the strip starts without any layouts from an earlier session.
        for (model in masterProcessorFragment.arrayListLinearLayout) {
            owner.relativelayoutcolor.removeView(model.linearLayout)
        }
        masterProcessorFragment.arrayListLinearLayout.clear()
        for (model in masterProcessorFragment.arrayListLinearLayoutFilter) {
            owner.relativelayoutcolor.removeView(model.linearLayout)
        }
        masterProcessorFragment.arrayListLinearLayoutFilter.clear()
        // The !! on mVideoView throws if video_loader was not found in the panel.
        val adapter = EffectItemAdapter(
            itemList,
            activity,
            masterProcessorFragment,
            gifImageView,
            controller,
            videoEditActivity,
            effectRecyclerView,
            owner.scrollvieweffects,
            owner.relativelayoutcolor,
            owner.mVideoView!!
        )
        effectRecyclerView.layoutManager = LinearLayoutManager(
            videoEditActivity, LinearLayoutManager.HORIZONTAL, false
        )
        effectRecyclerView.adapter = adapter
        // The drawer is first pushed 600 down. The animator then passes values from 200 to 0, over
        // 500 ms with ease-in-out timing, to EffectDrawerUpdateListener, which holds the drawer
        // view.
        effectdrawerlayout.translationY = 600f
        val animator: ValueAnimator = ValueAnimator.ofFloat(200f, 0f)
        animator.duration = 500
        animator.repeatCount = 0
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(EffectDrawerUpdateListener(effectdrawerlayout))
        animator.start()
        val cancelButton =
            linearLayoutsticker.findViewById<ImageButton>(R.id.cancel_action)
        val saveBackground =
            linearLayoutsticker.findViewById<ImageView>(R.id.save_btn)
        owner.topbuttonanimation(cancelButton, saveBackground)
        saveBackground.setOnClickListener(
            EffectsSaveClickListener(
                owner,
                masterProcessorFragment,
                linearLayoutsticker,
                cancelButton,
                effectdrawerlayout
            )
        )
        cancelButton.setOnClickListener(
            EffectsCancelClickListener(
                owner,
                masterProcessorFragment,
                linearLayoutsticker,
                videoEditActivity,
                mainToolbarLayout,
                rvVideoOptions
            )
        )
        val close = linearLayoutsticker
            .findViewById<ImageView>(R.id.filter_view_close_btn)
        // The close listener is built only from the cancel button.
        close.setOnClickListener(EffectsFilterCloseClickListener(cancelButton))
    }
}
