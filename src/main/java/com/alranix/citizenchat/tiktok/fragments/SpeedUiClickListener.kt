/*
 * Opens the speed-effect panel. A click hides the main toolbar and the save and play controls,
 * rewinds and pauses the player, binds the panel's child views into MasterProcessorEffects, and
 * wires every control in the panel to its own listener class. Those listeners receive this object
 * and reach the effects, fragment, toolbar and panel through its properties. State that several
 * listeners must share, such as the scroll offset, the current click case and each button's
 * pressed flag, lives in kotlin.jvm.internal.Ref holders that are created fresh on every click.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerAdapterLine
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerUtil
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

import iknow.android.utils.BaseUtils

import kotlin.jvm.internal.Ref

/**
 * The panel is held in a Ref.ObjectRef and read through element each time; its dereferences here
 * use !!, so a null panel throws NullPointerException.
 */
class SpeedUiClickListener(
    val effects: MasterProcessorEffects,
    val masterProcessorFragment: MasterProcessorFragment,
    val maintoolbarlayout: LinearLayout,
    val rvVideoOptions: RecyclerView,
    val linearLayoutsticker: Ref.ObjectRef<LinearLayout>,
    val context: VideoEditActivity,
) : View.OnClickListener {
    /**
     * Runs on every open, so the adapter, animator and Ref holders are new each time, and each
     * set...Listener call replaces the listener left from an earlier open instead of adding a
     * second one.
     */
    override fun onClick(view: View?) {
        // Both coordinates are set to -1 on each open, discarding values kept from an earlier
        // session.
        effects.x_0 =-1.0f
        effects.y_0 = -1.0f
        Log.d("checkbreak", "removecalled1")
        masterProcessorFragment?.tvSave?.visibility = View.GONE
        masterProcessorFragment.playPauseButton.visibility = View.GONE
        masterProcessorFragment.videoOption("text")
        effects.maintoolbaranimationHide(
            maintoolbarlayout, rvVideoOptions,
            masterProcessorFragment.add_music
        )
        linearLayoutsticker.element!!.visibility = View.VISIBLE
        // Keeps the file as it stood before this session, because saving may later replace
        // masterVideoFile with MasterProcessorEffects.selectedOutputFile.
        MasterProcessorFragment.masterVideoFileOrignal = MasterProcessorFragment.masterVideoFile
        effects.mContext = context

        BaseUtils.init(context)
        // The source points at the current master file, which may already be the output of an
        // earlier saved effect.
        effects.mSourceUri = Uri.fromFile(MasterProcessorFragment.masterVideoFile)
        // exoPlayer!! throws if the player is null; the player is rewound to 0 and stopped so the
        // editor starts from the first frame.
        masterProcessorFragment.exoPlayer!!.seekTo(0)
        masterProcessorFragment.exoPlayer?.playWhenReady = false
        effects.mMaxWidth = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH
        if (linearLayoutsticker.element != null) {
            effects.mLinearVideo =
                linearLayoutsticker.element!!.findViewById(R.id.speed_layout_main_constraint_layout)
            masterProcessorFragment.mediaplayer = null
            effects.mVideoView = linearLayoutsticker.element!!.findViewById(R.id.video_loader)
            // The VideoView is cleared and hidden while the panel is rebuilt; it is given the
            // master file again at the end of this block.
            effects.mVideoView?.setVideoURI(null)
            effects.mVideoView?.visibility = View.GONE
            effects.mSeekBarLayout =
                linearLayoutsticker.element!!.findViewById(R.id.seekBarLayout) as LinearLayout


            effects.mVideoThumbRecyclerView =
                linearLayoutsticker.element!!.findViewById(R.id.video_frames_recyclerView)
            effects.relativelayoutcolor =
                linearLayoutsticker.element!!.findViewById(R.id.relativelayoutcolor) as RelativeLayout
            // Frame thumbnails are laid out in one horizontal row.
            effects.mVideoThumbRecyclerView!!.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            effects.scrollvieweffects =
                linearLayoutsticker.element!!.findViewById(R.id.scrollvieweffects) as HorizontalScrollView


            // Drop the speed segment views left from a previous session
            for (item in masterProcessorFragment.arrayListSpeelLayout) {
                effects.relativelayoutcolor!!.removeView(item.linearLayout)
            }
            // The list is emptied only after its views are removed, so the list and the layout
            // stay in step.
            masterProcessorFragment.arrayListSpeelLayout.clear()

            val params: RelativeLayout.LayoutParams =
                effects.mVideoThumbRecyclerView!!.layoutParams as RelativeLayout.LayoutParams
            effects.mVideoThumbRecyclerView!!.layoutParams = params
            var layoutParams = linearLayoutsticker.element!!.findViewById<View>(R.id.frontspace).layoutParams
            // Front and back spacers are each half the full screen width; for example 1080 px
            // gives 540 px each, and 1081 also gives 540 because integer division drops the
            // remainder.
            layoutParams.width = VideoTrimmerUtil.SCREEN_WIDTH_FULL_Actual/2
            linearLayoutsticker.element!!.findViewById<View>(R.id.frontspace).layoutParams = layoutParams
            layoutParams = linearLayoutsticker.element!!.findViewById<View>(R.id.backspace).layoutParams
            layoutParams.width = VideoTrimmerUtil.SCREEN_WIDTH_FULL_Actual/2
            linearLayoutsticker.element!!.findViewById<View>(R.id.backspace).layoutParams = layoutParams
            var location = IntArray(2)
            effects.mVideoThumbRecyclerView!!.getLocationOnScreen(location)
            var startX = location[0]
            // Held in a Ref so SpeedUiScrollChangeListener can update it across scroll callbacks;
            // it starts at 0 on each open.
            var scrollOffset = Ref.IntRef()
            scrollOffset.element = 0
            effects.playbausebuttongif =
                linearLayoutsticker.element!!.findViewById<View>(R.id.playpauseeffectgif) as ImageView
            effects.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
            effects.playbausebuttongif.visibility = View.GONE

            effects.time_local = 0

            effects.scrollvieweffects!!.setOnScrollChangeListener(SpeedUiScrollChangeListener(scrollOffset, this@SpeedUiClickListener))
            // A new adapter is made each time, so thumbnails from an earlier session are not
            // reused.
            effects.mVideoThumbAdapter = VideoTrimmerAdapterLine(context)
            effects.mVideoThumbRecyclerView!!.adapter = effects.mVideoThumbAdapter

            effects.setUpListenersFilter(masterProcessorFragment.exoPlayer)

            effects.mVideoView?.setVideoURI(Uri.fromFile(MasterProcessorFragment.masterVideoFile))
            effects.mVideoView?.requestFocus()


        }
        linearLayoutsticker.element!!.findViewById<View>(R.id.none_click)
            .setOnClickListener(SpeedUiNoneClickListener(this@SpeedUiClickListener))
        // One click_case holder goes to the slow-mo, reverse and fast-forward listeners, so a
        // value written by one is seen by the others; it starts as an empty string.
        var click_case: Ref.ObjectRef<String?> = Ref.ObjectRef<String?>()
        click_case.element = ""
        val imgbtn: LinearLayout =
            linearLayoutsticker.element!!.findViewById(R.id.slowmobutton) as LinearLayout
        // Each of the three speed buttons gets its own pressed flag, shared only between that
        // button's touch listener and long-click listener.
        var slowMoPressed = Ref.BooleanRef()
        slowMoPressed.element = false
        imgbtn.setOnTouchListener(SpeedUiSlowMoTouchListener(slowMoPressed, this@SpeedUiClickListener, click_case))
        imgbtn.setOnLongClickListener(SpeedUiSlowMoLongClickListener(slowMoPressed, this@SpeedUiClickListener, click_case))
        linearLayoutsticker.element!!.findViewById<View>(R.id.repeat_click)
            .setOnClickListener(SpeedUiRepeatClickListener(this@SpeedUiClickListener))
        val imgbtn1: LinearLayout =
            linearLayoutsticker.element!!.findViewById(R.id.reverse_click) as LinearLayout
        var mBooleanrevesre = Ref.BooleanRef()
        mBooleanrevesre.element = false
        imgbtn1.setOnTouchListener(SpeedUiReverseTouchListener(mBooleanrevesre, this@SpeedUiClickListener, click_case))
        imgbtn1.setOnLongClickListener(SpeedUiReverseLongClickListener(mBooleanrevesre, this@SpeedUiClickListener, click_case))

        val imgbtn2: LinearLayout =
            linearLayoutsticker.element!!.findViewById(R.id.fast1_click) as LinearLayout
        var mBooleanfast = Ref.BooleanRef()
        mBooleanfast.element = false
        imgbtn2.setOnTouchListener(SpeedUiFastForwardTouchListener(mBooleanfast, this@SpeedUiClickListener, click_case))
        imgbtn2.setOnLongClickListener(SpeedUiFastForwardLongClickListener(mBooleanfast, this@SpeedUiClickListener, click_case))

        var mbottomdrawer = Ref.ObjectRef<LinearLayout>()
        mbottomdrawer.element =
            linearLayoutsticker.element!!.findViewById(R.id.speeddrawerbottom) as LinearLayout
        // The drawer is first pushed 600 px down; the animator then runs from 200 to 0 over 500 ms
        // with ease-in-out, and SpeedUiAnimatorUpdateListener receives each value together with
        // the drawer Ref.
        mbottomdrawer.element!!.translationY = 600f
        val valueAnimator = ValueAnimator.ofFloat(200f, 0f)
        valueAnimator.duration = 500
        valueAnimator.repeatCount = 0
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener(SpeedUiAnimatorUpdateListener(mbottomdrawer))
        valueAnimator.start()

        var anim = linearLayoutsticker.element!!.findViewById(R.id.cancel_action) as ImageButton
        var save_btn = linearLayoutsticker.element!!.findViewById(R.id.save_btn) as ImageView
        effects.topbuttonanimation(anim, save_btn)
        save_btn.setOnClickListener(SpeedUiSaveClickListener(this@SpeedUiClickListener))

        anim.setOnClickListener(SpeedUiCancelClickListener(this@SpeedUiClickListener))

        // The close button is given the cancel ImageButton rather than this listener.
        linearLayoutsticker.element!!.findViewById<View>(R.id.filter_view_close_btn)
            .setOnClickListener(SpeedUiFilterCloseClickListener(anim))
    }
}
