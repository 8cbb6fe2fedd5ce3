/*
 * Opens the on-video text editor. It hides the play/pause button and the main toolbar, then shows
 * the text panel held in effects.linearLayouttext with an emptied, focused EditText and the soft
 * keyboard. It also reloads the video and its frame strip, and fills horizontal color and font
 * pickers tied to that EditText. The done, save and cancel buttons then share one local
 * StickerTextView reference: done turns the typed text into a sticker on rvClipArt, save adds that
 * sticker again, and cancel clears it and hands over to TextCancelClickListener. Each click builds
 * new adapters and rebinds all three buttons, replacing any earlier listeners.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerAdapter
import com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim.VideoTrimmerUtil
import com.alranix.citizenchat.tiktok.utils.StickerImageView
import com.alranix.citizenchat.tiktok.utils.StickerTextView
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity
import com.tiktok.adapter.ColorAdapter
import com.tiktok.adapter.ColorModel
import com.tiktok.adapter.FontAdapter

import iknow.android.utils.BaseUtils

import kotlin.jvm.internal.Ref

/**
 * The constructor values are only read here; any state that must outlive a click is written into
 * effects and masterProcessorFragment.
 */
class AddTextUIClickListener(
    val effects: MasterProcessorEffects,
    val masterProcessorFragment: MasterProcessorFragment,
    val rvClipArt: StickerImageView,
    val maintoolbarlayout: LinearLayout,
    val rvVideoOptions: RecyclerView,
    val activity: VideoEditActivity,
    val rootLayout: RelativeLayout
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        masterProcessorFragment.playPauseButton.visibility=View.GONE
        val myCustomEditText =
            effects.linearLayouttext?.findViewById<EditText>(R.id.drageditview)
        val myCustomEditTextbackground =
            effects.linearLayouttext?.findViewById<RelativeLayout>(R.id.drageditviewbackground)
        masterProcessorFragment.tvSave?.visibility = View.GONE
        // The sticker layer's controls are turned on here, though the layer itself is hidden a few
        // steps below while text is typed.
        rvClipArt!!.setControlsVisibility(true)
        masterProcessorFragment.videoOption("text")
        effects.maintoolbaranimationHide(
            maintoolbarlayout!!,
            rvVideoOptions!!,
            masterProcessorFragment.add_music
        )
        effects.linearLayouttext?.visibility = View.VISIBLE
        rvClipArt!!.visibility = View.GONE
        // The field is cleared so each open starts empty, even if a previous edit left text in it.
        myCustomEditText?.setText("")
        myCustomEditText?.visibility = View.VISIBLE
        myCustomEditTextbackground?.visibility = View.VISIBLE
        myCustomEditText?.requestFocus()
        masterProcessorFragment.dragedItViewbackground?.visibility = View.VISIBLE
        // These effects fields are filled before the panel block below calls setUpListeners and
        // setUpListenerstext, so by then they hold this activity and the master video file.
        effects.fromSticker = true
        effects.mContext = activity
        BaseUtils.init(activity)
        effects.mSourceUri = Uri.fromFile(MasterProcessorFragment.masterVideoFile)
        effects.mMaxWidth = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH

        effects.linearLayouttext?.let {
            effects.mLinearVideo = it.findViewById(R.id.speed_layout_main_constraint_layout)
            // The player is stopped with reset and the VideoView source is cleared, so the panel's
            // VideoView loads the master file again further down.
            masterProcessorFragment.exoPlayer?.stop(true)
            effects.mVideoView = it.findViewById(R.id.video_loader)
            effects.mVideoView?.setVideoURI(null)
            effects.mSeekBarLayout = it.findViewById(R.id.seekBarLayout)
            effects.mVideoThumbRecyclerView = it.findViewById(R.id.video_frames_recyclerView)
            effects.relativelayoutcolor = it.findViewById(R.id.relativelayoutcolor)
            effects.mVideoThumbRecyclerView!!.setLayoutManager(
                LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            val location = IntArray(2)
            effects.mVideoThumbRecyclerView!!.getLocationOnScreen(location)
            // A new thumbnail adapter is created on every open and attached to the horizontal
            // frame strip.
            effects.mVideoThumbAdapterNormal = VideoTrimmerAdapter(activity)
            effects.mVideoThumbRecyclerView!!.setAdapter(effects.mVideoThumbAdapterNormal)
            effects.setUpListeners()
            effects.setUpListenerstext(masterProcessorFragment.exoPlayer)
            // The source is set only after both setUp calls, so any listeners they register are in
            // place when the video loads.
            effects.mVideoView!!.setVideoURI(Uri.fromFile(MasterProcessorFragment.masterVideoFile))
            effects.mVideoView!!.requestFocus()
        }


        // SHOW_FORCED keeps the keyboard up; both done and cancel hide it again through this same
        // imm.
        var imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(myCustomEditText, InputMethodManager.SHOW_FORCED)

        var textfont_recycler_view =
            effects.linearLayouttext?.findViewById<RecyclerView>(R.id.textfont_recycler_view)
        var textcolor_recycler_view =
            effects.linearLayouttext?.findViewById<RecyclerView>(R.id.textcolor_recycler_view)
        var cancel_action =
            effects.linearLayouttext?.findViewById<ImageButton>(R.id.cancel_action)
        var save_btn =
            effects.linearLayouttext?.findViewById<ImageView>(R.id.save_btn)
        val done_btn = effects.linearLayouttext?.findViewById<Button>(R.id.done_btn)
        // cancel_action and save_btn are forced non-null, so a panel without those views throws
        // here. done_btn may be missing and is then skipped by the safe calls.
        effects.topbuttonanimation(cancel_action!!, save_btn!!, done_btn)
        done_btn?.visibility = View.VISIBLE
        save_btn.visibility = View.GONE
        // There are eight swatches, each with an empty name and a color resource.
        var list = ArrayList<ColorModel>()
        list.add(ColorModel("", R.color.auth_hint_color))
        list.add(ColorModel("", R.color.background_progress_color))
        list.add(ColorModel("", R.color.blueColor))
        list.add(ColorModel("", android.R.color.holo_orange_dark))
        list.add(ColorModel("", android.R.color.holo_red_dark))
        list.add(ColorModel("", android.R.color.holo_purple))
        list.add(ColorModel("", android.R.color.holo_green_light))
        list.add(ColorModel("", android.R.color.holo_red_light))
        // myCustomEditText!! makes a missing EditText fail here; the color and font pickers both
        // receive this same EditText.
        var ColorAdapter = ColorAdapter(
            list,
            activity,
            masterProcessorFragment,
            myCustomEditText!!,
            activity,
            null
        )
        textcolor_recycler_view?.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        textcolor_recycler_view?.setAdapter(ColorAdapter)
        ColorAdapter?.notifyDataSetChanged()

        // Font entries carry a font file name in the first field; the last two share the blueColor
        // resource.
        var fontlist = ArrayList<ColorModel>()
        fontlist.add(ColorModel("lato_light.ttf", R.color.auth_hint_color))
        fontlist.add(ColorModel("helvetica_neue.ttf", R.color.background_progress_color))
        fontlist.add(ColorModel("raleway.ttf", R.color.blueColor))
        fontlist.add(ColorModel("texgyreheros_bold.otf", R.color.blueColor))
        var FontAdapter = FontAdapter(
            fontlist,
            activity,
            masterProcessorFragment,
            myCustomEditText,
            activity,
            null
        )
        textfont_recycler_view?.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        textfont_recycler_view?.setAdapter(FontAdapter)
        FontAdapter!!.notifyDataSetChanged()

        // The three listeners below capture this reference, so the sticker made by done is the one
        // that save re-adds and cancel clears. Every open starts it again at null.
        var dropDot: StickerTextView? = null
        done_btn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both pickers reset their selection whether or not any text was entered.
                FontAdapter?.resetPosition()
                ColorAdapter?.resetPosition()

                // Empty text makes no sticker; it only hides the editor and its background.
                if (myCustomEditText.text.toString() == "") {
                    myCustomEditText.visibility = View.GONE
                    myCustomEditTextbackground?.visibility = View.GONE
                } else {
                    // The cursor and focus are dropped from the editor before its text, typeface
                    // and colors are copied into a new sticker.
                    myCustomEditText.isCursorVisible = false
                    myCustomEditText.clearFocus()
                    dropDot = StickerTextView(activity)
                    dropDot!!.txt = myCustomEditText.getText().toString()
                    dropDot!!.typeface = myCustomEditText.getTypeface()
                    dropDot!!.setTextColor(myCustomEditText.getCurrentTextColor())
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // These offsets put the editor's box in the middle of rootLayout.
                    // rootLayout.width / 2 is integer division, so for widths 1081 and 400 centerX
                    // is 540 - 200.0 = 340.0.
                    val centerX = rootLayout.width / 2 - myCustomEditText.width.toFloat() / 2
                    val centerY = rootLayout.height / 2 - myCustomEditText.height.toFloat() / 2

                    params.gravity = Gravity.CENTER

                    dropDot!!.layoutParams = params
                    // Deleting the sticker nulls the shared reference and hides the layer
                    // controls. After that, save adds nothing and cancel skips its clearing step.
                    dropDot!!.setOperationListener(object : StickerImageView.OperationListener {
                        override fun onDeleteClick() {
                            dropDot = null
                            rvClipArt.setControlsVisibility(false)
                        }
                    })


                    dropDot!!.setText(myCustomEditText.getText().toString())


                    dropDot!!.setTypeface(myCustomEditText.typeface)
                    dropDot!!.setTextColor(myCustomEditText.getCurrentTextColor())
                    dropDot!!.setControlItemsHidden(false)
                    dropDot!!.isTextAnimatable = true
                    dropDot!!.setTextAnimationColor(myCustomEditText.currentHintTextColor)
                    // x and y are assigned after the sticker is added to rvClipArt, placing it at
                    // the computed offsets.
                    rvClipArt.addStickerView(dropDot!!)
                    (dropDot as StickerTextView).x = centerX
                    (dropDot as StickerTextView).y = centerY
                    rvClipArt.setControlsVisibility(true)
                    // The editor, its background and both top buttons are hidden once the sticker
                    // stands in for the text.
                    myCustomEditText.visibility = View.GONE
                    myCustomEditTextbackground?.visibility = View.GONE
                    save_btn!!.visibility = View.GONE
                    done_btn!!.visibility = View.GONE
                }

                // The done listener removes itself, so a second tap does nothing until the panel
                // is opened again and rebinds it.
                done_btn!!.setOnClickListener(null)
                // The keyboard is hidden on both branches, empty text included.
                imm?.hideSoftInputFromWindow(myCustomEditText.getWindowToken(), 0)
            }
        })

        save_btn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Save only re-adds the sticker made by done; before done, or after a delete, it
                // does nothing.
                if (dropDot != null) {
                    rvClipArt.addStickerView(dropDot!!)
                    rvClipArt.setControlsVisibility(true)
                }
            }
        })

        cancel_action!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                myCustomEditText.visibility = View.GONE
                // Text on the sticker and in the editor is wiped only if done made a sticker; the
                // keyboard is hidden either way.
                if (!(dropDot==null)) {
                    dropDot!!.txt = null
                    myCustomEditText!!.text = null
                }

                imm?.hideSoftInputFromWindow(myCustomEditText.getWindowToken(), 0)
                // Closes the panel as the text cancel does: toolbar, save and play/pause come back,
                // fromSticker is cleared and the player stopped at open is restarted.
                TextCancelClickListener(this@AddTextUIClickListener, imm, myCustomEditText, Ref.ObjectRef()).onClick(v)
            }
        })


    }

}
