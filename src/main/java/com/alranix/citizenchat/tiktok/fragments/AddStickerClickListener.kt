/*
 * Puts the video editor into sticker mode when clicked. It hides the play and save controls and
 * wires the panel held in linearLayoutsticker into effects: the video view, seek bar and a
 * horizontal thumbnail strip. It then shows a default sticker on rvClipArt and a grid of stickers
 * built from items. Both Ref holders are read at click time, so they must be filled by then, not
 * when the listener is built. The poll and save buttons get listeners that receive this instance.
 * The cancel button's listener undoes the mode: it clears effects.fromSticker, restores the
 * toolbar and controls, and rebuilds the player.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerAdapter
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerUtil
import com.alranix.citizenchat.tiktok.utils.StickerImageView
import com.alranix.citizenchat.tiktok.utils.StickerRelativeView
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

import iknow.android.utils.BaseUtils

import kotlin.jvm.internal.Ref

class AddStickerClickListener (val effects: MasterProcessorEffects, val masterProcessorFragment: MasterProcessorFragment, val rvClipArt: StickerImageView,
                                        val context: VideoEditActivity, val linearLayoutsticker:Ref.ObjectRef<Any?>, val maintoolbarlayout: LinearLayout, val rvVideoOptions: RecyclerView,
                                        val items: Ref.ObjectRef<Any?>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens until the sticker panel holder is filled, so every later cast of
        // linearLayoutsticker.element has a value to work on.
        if (linearLayoutsticker.element == null) return

        masterProcessorFragment.playPauseButton.visibility = View.GONE
        if (masterProcessorFragment.tvSave !=null){
            masterProcessorFragment.tvSave!!.visibility = View.GONE
        }

        // Scale, flip and border handles are shown for the new sticker; delete stays INVISIBLE, so
        // it keeps its space in the layout.
        rvClipArt.iv_scale.visibility = View.VISIBLE
        rvClipArt.iv_flip.visibility = View.VISIBLE
        rvClipArt.iv_border.visibility = View.VISIBLE
        rvClipArt.iv_delete.visibility = View.INVISIBLE
        // This flag stays true until the cancel listener below resets it.
        effects.fromSticker = true
        effects.mContext = context
        BaseUtils.init(context)
        effects.mSourceUri = Uri.fromFile(MasterProcessorFragment.masterVideoFile)
        effects.mMaxWidth = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH
        if (linearLayoutsticker.element != null) {
            effects.mLinearVideo =
                (linearLayoutsticker.element!! as LinearLayout).findViewById<ConstraintLayout>(R.id.speed_layout_main_constraint_layout)
            if (masterProcessorFragment.exoPlayer != null) {
                // Playback stops before the panel's VideoView is loaded with the same master video
                // file.
                masterProcessorFragment.exoPlayer!!.stop(false)
            }
            effects.mVideoView = (linearLayoutsticker.element!! as LinearLayout).findViewById(R.id.video_loader)
            if (effects.mVideoView != null) {
                // The old source is cleared here; the file is attached again only after the
                // thumbnail adapter and listeners are installed.
                effects.mVideoView!!.setVideoURI(null)
            }
            effects.mSeekBarLayout =
                (linearLayoutsticker.element!! as LinearLayout).findViewById(R.id.seekBarLayout)
            effects.mVideoThumbRecyclerView =
                (linearLayoutsticker.element!! as LinearLayout).findViewById(R.id.video_frames_recyclerView)
            effects.relativelayoutcolor =
                (linearLayoutsticker.element!! as LinearLayout).findViewById(R.id.relativelayoutcolor)
            // The thumbnail RecyclerView must get its horizontal layout manager and its adapter
            // before effects.setUpListeners runs, so they exist when the listeners are attached.
            effects.mVideoThumbRecyclerView!!.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            val location = IntArray(2)
            effects.mVideoThumbRecyclerView!!.getLocationOnScreen(location)
            effects.mVideoThumbAdapterNormal = VideoTrimmerAdapter(context)
            effects.mVideoThumbRecyclerView!!.adapter = effects.mVideoThumbAdapterNormal
            effects.setUpListeners()
            effects.setUpListenerstext(masterProcessorFragment.exoPlayer)
            effects.mVideoView!!.setVideoURI(Uri.fromFile(MasterProcessorFragment.masterVideoFile))
            effects.mVideoView!!.requestFocus()
        }
        masterProcessorFragment.videoOption("text")
        effects.maintoolbaranimationHide(maintoolbarlayout, rvVideoOptions, masterProcessorFragment.add_music)
        (linearLayoutsticker.element!! as LinearLayout).visibility = View.VISIBLE
        rvClipArt.visibility = View.VISIBLE
        val layoutParams = rvClipArt.layoutParams as RelativeLayout.LayoutParams
        // The sticker view is forced to 300 by 300 pixels each time sticker mode opens, dropping
        // any earlier size.
        layoutParams.width =300
        layoutParams.height = 300
        rvClipArt.layoutParams = layoutParams
        rvClipArt.setImageDrawable(context.getDrawable( R.drawable.angry1))
        // This stores the drawable resource id of the default sticker, the same one rvClipArt now
        // shows.
        masterProcessorFragment.selectedStickerPosition = R.drawable.angry1
        val rvStickerView =
            (linearLayoutsticker.element!! as LinearLayout).findViewById<RecyclerView>(R.id.sticker_recycler_view)
        val toolbar =
            (linearLayoutsticker.element!! as LinearLayout).findViewById<ImageButton>(R.id.cancel_action)
        val save_btn =
            (linearLayoutsticker.element!! as LinearLayout).findViewById<ImageView>(R.id.save_btn)
        effects.topbuttonanimation(toolbar, save_btn)
        // This throws if the fragment has no activity or the activity layout has no rootpoll view.
        effects.polllayout = (masterProcessorFragment.activity?.findViewById<StickerRelativeView>(R.id.rootpoll))!!
        var mSaveButton = (linearLayoutsticker.element!! as LinearLayout).findViewById<ImageButton>(R.id.pollbutton)
        // The poll button is optional in the panel layout. save_btn and the cancel button are used
        // without a null check, so the layout must contain them.
        if (mSaveButton != null) {
            mSaveButton.setOnClickListener(StickerUiPollClickListener(this))
        }
        save_btn.setOnClickListener(StickerUiSaveClickListener(this))
        // items.element must hold an ArrayList by now; its element type is unchecked.
        val adapter = com.tiktok.adapter.StickerAdapter(items.element!! as ArrayList<*>, context,masterProcessorFragment)
        // Stickers are laid out seven to a row.
        rvStickerView.layoutManager = GridLayoutManager(context, 7)
        rvStickerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // The cancel listener reverses this method's setup in roughly the opposite order and ends
        // by rebuilding the fragment's player.
        toolbar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                rvClipArt.visibility = View.INVISIBLE
                if (effects.polllayout != null){

                    effects.polllayout!!.visibility = View.GONE
                }
                if (effects.mVideoView != null) {
                    effects.mVideoView!!.visibility = View.GONE
                }
                (linearLayoutsticker.element!! as LinearLayout).visibility = View.GONE
                effects.maintoolbaranimationShow(
                    maintoolbarlayout,
                    rvVideoOptions,
                    masterProcessorFragment.add_music
                )
                if(masterProcessorFragment!=null){
                    if (masterProcessorFragment.tvSave !=null){
                        masterProcessorFragment.tvSave!!.visibility = View.VISIBLE
                    }
                }
                masterProcessorFragment.playPauseButton.visibility = View.VISIBLE
                // The sticker flag is cleared before reInitPlayer runs.
                effects.fromSticker =false
                masterProcessorFragment.reInitPlayer()

            }
        })
    }

}
