/*
 * Opens the video filter editor when its view is clicked and wires the panel's own controls. The
 * click hands the fragment's ExoPlayer to an EPlayerView placed in the movie wrapper, hides the
 * main toolbar, and fills the shared MasterProcessorEffects object with the panel's views,
 * thumbnail strip and playback counters. It then builds a four-entry filter list adapter, clears
 * overlay views left from an earlier session, and slides the effect drawer up. The save and cancel
 * buttons both stop the loop, detach the EPlayerView and restore the toolbar; save then applies
 * the filter timeline, while cancel reinitializes the player instead.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.net.Uri
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.epf.EPlayerView
import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerAdapterLine
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerUtil
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.FilterItemAdapter
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.FilterItemModel
import com.alranix.citizenchat.tiktok.videorecorder.MovieWrapperView
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity
import iknow.android.utils.BaseUtils
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own beyond the views and collaborators passed in; each click rebuilds the
 * filter panel from them, so the same listener can reopen the panel after a save or cancel.
 */
class AddFilterUiClickListener(
    val effects: MasterProcessorEffects,
    val masterProcessorFragment: MasterProcessorFragment,
    val linearLayoutsticker: Ref.ObjectRef<LinearLayout?>,
    val ePlayerView: EPlayerView,
    val rootView: View,
    val maintoolbarlayout: LinearLayout,
    val rvVideoOptions: RecyclerView,
    val context: VideoEditActivity,
    val activity: Activity,
    val filterWrapper: MovieWrapperView?
) : View.OnClickListener {
    // The filter panel's listeners name the effects and the activity owner and videoEditActivity.
    val owner get() = effects
    val videoEditActivity get() = context

    override fun onClick(view: View?) {
        // Play/pause and save stay hidden while the panel is open; the save and cancel handlers
        // below are the only places that show them again.
        masterProcessorFragment.playPauseButton.visibility = View.GONE
        masterProcessorFragment.tvSave?.visibility = View.GONE

        // This drawer is the view the slide-up animator moves; the `!!` throws if the panel layout
        // has not been inflated into the Ref yet.
        val filter_view_close_btn =
            linearLayoutsticker.element!!.findViewById<ConstraintLayout>(R.id.effectdrawer)

        val exoPlayer = masterProcessorFragment.exoPlayer!!
        // Rewinding to zero makes the filtered preview start at the beginning of the clip every
        // time the panel opens.
        exoPlayer.seekTo(0L)

        ePlayerView.setSimpleExoPlayer(masterProcessorFragment.exoPlayer)
        ePlayerView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val movieFrame = rootView.findViewById<MovieWrapperView>(R.id.layout_movie_wrapper)
        // addView throws if ePlayerView still has a parent, so the save and cancel handlers must
        // remove it before the panel can be opened again.
        movieFrame.addView(ePlayerView)
        // The cast relies on the wrapper having turned the plain MATCH_PARENT params into
        // FrameLayout params during addView; any other params type makes it throw.
        val lp: FrameLayout.LayoutParams = ePlayerView.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.CENTER
        ePlayerView.setLayoutParams(lp)
        masterProcessorFragment.exoPlayer?.playWhenReady = false
        masterProcessorFragment.videoOption("text")


        effects.maintoolbaranimationHide(
            maintoolbarlayout,
            rvVideoOptions,
            masterProcessorFragment.add_music
        )


        linearLayoutsticker.element!!.visibility = View.VISIBLE
        val effects_recycler_view =
            linearLayoutsticker.element!!.findViewById<RecyclerView>(R.id.effects_recycler_view)

        // The effects object is shared state: the listeners attached below read its context,
        // source Uri and views, so these fields must be set before them.
        effects.mContext = context

        BaseUtils.init(context);

        effects.mSourceUri = Uri.fromFile(MasterProcessorFragment.masterVideoFile)

        effects.mMaxWidth =
            VideoTrimmerUtil.VIDEO_FRAMES_WIDTH

        linearLayoutsticker.element?.let { view ->

            effects.mVideoView = null
            masterProcessorFragment.mediaplayer = null


            effects.mVideoView?.setOnPreparedListener(null);

            effects.mLinearVideo =
                view.findViewById(R.id.speed_layout_main_constraint_layout)
            // The video loader is cleared of any earlier URI and kept invisible; it is the same
            // view later passed to the filter adapter.
            effects.mVideoView = view.findViewById(R.id.video_loader)
            effects.mVideoView?.setVideoURI(null)
            effects.mVideoView?.visibility = View.INVISIBLE
            effects.mSeekBarLayout = view.findViewById(R.id.seekBarLayout)
            effects.mVideoThumbRecyclerView =
                view.findViewById(R.id.video_frames_recyclerView)

            effects.relativelayoutcolor =
                view.findViewById(R.id.relativelayoutcolor)


            // Thumbnails scroll sideways in one row.
            effects.mVideoThumbRecyclerView!!.setLayoutManager(
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            );
            effects.scrollvieweffects = view.findViewById(R.id.scrollvieweffects)

            val frontlayoutParam =
                view.findViewById<View>(R.id.frontspace).getLayoutParams()
            // Both spacers get half the full screen width, e.g. 540 px each on a 1080 px screen,
            // padding the start and end of the thumbnail strip.
            frontlayoutParam.width = VideoTrimmerUtil.SCREEN_WIDTH_FULL_Actual / 2
            view.findViewById<View>(R.id.frontspace).setLayoutParams(frontlayoutParam)


            val endlayoutParam =
                view.findViewById<View>(R.id.backspace).getLayoutParams()
            endlayoutParam.width = VideoTrimmerUtil.SCREEN_WIDTH_FULL_Actual / 2
            view.findViewById<View>(R.id.backspace).setLayoutParams(endlayoutParam)


            val position = IntArray(2)
            effects.mVideoThumbRecyclerView!!.getLocationOnScreen(position)

            val x = position[0]
            // shared with the scroll listener, which updates it
            val scrollX_local = Ref.IntRef()
            scrollX_local.element = 0


            effects.playbausebuttongif = view.findViewById(R.id.playpauseeffectgif)
            effects.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)

            // Both counters are reset before the listeners below are attached, so a reopened panel
            // starts from the same values each time.
            effects.time_local = 0
            effects.time_local_new = -1


            effects.mVideoView?.pause()

            // The play button listener receives this listener and so reaches the same effects,
            // player and views.
            effects.playbausebuttongif.setOnClickListener(FilterPlayButtonClickListener(this))
            // The scroll listener gets a new one-element array seeded with the current value of
            // scrollX_local, which is 0 here.
            effects.scrollvieweffects.setOnScrollChangeListener(
                FilterScrollChangeListener(
                    intArrayOf(scrollX_local.element), effects, masterProcessorFragment, context
                )
            )

            // Any touch on the effects scroller stops playback first: it sets the break flags,
            // shows the play icon and pauses both players. It then returns the view's own
            // onTouchEvent result so scrolling still works; the `!!` throws if no view is passed.
            effects.scrollvieweffects.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    MasterProcessorEffects.breakloop = true

                    effects.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
                    masterProcessorFragment.exoPlayer?.playWhenReady = false
                    masterProcessorFragment.breakColorThread = true

                    effects.mVideoView?.pause()
                    return view!!.onTouchEvent(event)
                }
            });

            // A fresh thumbnail adapter is created on every open rather than reused.
            effects.mVideoThumbAdapter =
                VideoTrimmerAdapterLine(
                    context

                )
            effects.mVideoThumbRecyclerView!!.setAdapter(
                effects.mVideoThumbAdapter
            );

            effects.setUpListenersFilter(
                masterProcessorFragment.exoPlayer
            )
        }


        // The wrapper is shown only while the panel is open; save and cancel hide it again.
        filterWrapper?.run {
            visibility = View.VISIBLE
        }




        // Four filters are offered, with indices 0 to 3 matching their positions in the list.
        var arrayList = ArrayList<FilterItemModel>()
        arrayList.add(FilterItemModel("http://asd", "None", 0))
        arrayList.add(FilterItemModel("http://asd", "Brightness", 1))
        arrayList.add(FilterItemModel("http://asd", "Vigintee", 2))
        arrayList.add(FilterItemModel("http://asd", "Black/White", 3))

        // Overlay views from both lists are detached from the colour layout and the lists cleared,
        // so the new adapter starts with no leftover overlays from an earlier session.
        for (pojo in masterProcessorFragment.arrayListLinearLayoutFilter) {
            effects.relativelayoutcolor.removeView(pojo.linearLayout)
        }
        masterProcessorFragment.arrayListLinearLayoutFilter.clear()
        for (pojo in masterProcessorFragment.arrayListLinearLayout) {
            effects.relativelayoutcolor.removeView(pojo.linearLayout)
        }
        masterProcessorFragment.arrayListLinearLayout.clear()

        // The `!!` on mVideoView relies on the video_loader lookup above having found a view.
        val filterItemAdapter =
            FilterItemAdapter(
                arrayList,
                activity,
                masterProcessorFragment,
                context,
                effects_recycler_view,
                effects.scrollvieweffects,
                effects.relativelayoutcolor,
                effects.mVideoView!!
            )
        effects_recycler_view.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        effects_recycler_view.setAdapter(
            filterItemAdapter
        )


        // The drawer starts 200 px below its place and eases up to 0 over 500 ms, e.g. about 100
        // px at mid-run. Each frame also shows the panel again if something set it to GONE
        // meanwhile.
        filter_view_close_btn.translationY = 200.toFloat()
        val animator = ValueAnimator.ofFloat(200.toFloat(), 0.toFloat())
        animator.duration = 500
        animator.repeatCount = 0
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (linearLayoutsticker.element!!.visibility == View.GONE) {
                    linearLayoutsticker.element!!.visibility = View.VISIBLE
                }
                val translationY = animation.animatedValue as Float
                filter_view_close_btn.translationY = translationY
            }
        })
        animator.start()


        val cancel_action = linearLayoutsticker.element!!.findViewById<ImageButton>(
            R.id.cancel_action
        )
        val save_btn = linearLayoutsticker.element!!.findViewById<ImageView>(
            R.id.save_btn
        )

        effects.topbuttonanimation(cancel_action, save_btn)
        // Save keeps the edit: after stopping the loop and detaching the preview it hides the
        // panel, restores the toolbar and calls performFilterActionTimeline before showing save
        // and play/pause again.
        save_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                MasterProcessorEffects.breakloop = true
                ePlayerView.onPause()
                val movieFrame = rootView.findViewById<MovieWrapperView>(R.id.layout_movie_wrapper)
                movieFrame.removeView(ePlayerView)


                linearLayoutsticker.element!!.visibility = View.GONE

                effects.maintoolbaranimationShow(
                    maintoolbarlayout,
                    rvVideoOptions,
                    masterProcessorFragment.add_music, false
                )

                masterProcessorFragment.performFilterActionTimeline()

                masterProcessorFragment.tvSave?.visibility = View.VISIBLE
                filterWrapper?.run {
                    visibility = View.GONE
                }

                masterProcessorFragment.playPauseButton.visibility = View.VISIBLE
            }
        })

        // Cancel drops the edit: the preview view is removed before initializePlayer(true)
        // rebuilds playback, and the filter timeline is never applied.
        cancel_action.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                MasterProcessorEffects.breakloop = true
                ePlayerView.onPause()


                val movieFrame = rootView.findViewById<MovieWrapperView>(R.id.layout_movie_wrapper)
                movieFrame.removeView(ePlayerView)
                masterProcessorFragment.initializePlayer(true)


                linearLayoutsticker.element!!.visibility = View.GONE
                effects.maintoolbaranimationShow(
                    maintoolbarlayout,
                    rvVideoOptions,
                    masterProcessorFragment.add_music, false
                )

                masterProcessorFragment.tvSave?.visibility = View.VISIBLE
                filterWrapper?.run {
                    visibility = View.GONE
                }
                masterProcessorFragment.playPauseButton.visibility = View.VISIBLE
            }
        })

        val filter_view_close_btn_custom =
            linearLayoutsticker.element!!.findViewById<ImageView>(
                R.id.filter_view_close_btn
            )
        // The close icon reuses the cancel path through performClick, so both ways of leaving the
        // panel undo the same state.
        filter_view_close_btn_custom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                cancel_action.performClick()
            }
        })
    }

}
