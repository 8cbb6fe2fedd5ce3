/*
 * Binds EffectItemModel entries to effect tiles in a RecyclerView and forwards taps, long presses
 * and releases to the host fragment or CameraActivity. Each tile starts dimmed at 0.5 alpha; a tap
 * brightens it to 1.0 and dims the tile stored in previousItem. Long-press start and stop handling
 * is wired only when relativelayoutcolor is supplied, and it casts fragment to onFilterClick. A
 * tile whose GIF is absent from the app's files directory shows a download button that calls the
 * RetroFitController with this adapter as the completion listener. downloadcomplete then rebinds
 * every row, so each file check runs again.
 */
package com.alranix.citizenchat.tiktok.recordingfilter.Adapter

import android.app.Activity
import android.app.ProgressDialog
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.recordingfilter.CameraActivity
import com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.RetroFitController

import java.io.File
import java.util.ArrayList

class EffectItemAdapter (var filterList: ArrayList<EffectItemModel>,var cameraActivity: Activity?,var fragment: Fragment?,var gifImageView:ImageView?=null, var controller:RetroFitController,var context:Activity,
                         private val effectsRecyclerView: RecyclerView?,val scrollvieweffects: HorizontalScrollView?,val relativelayoutcolor: RelativeLayout?,val mVideoView: VideoView?) :
RecyclerView.Adapter<EffectItemAdapter.UserViewHolder>(),IDonwloadCompleteListener{
    /**
     * Last tapped tile view; it is dimmed back to 0.5 when a different tile is tapped.
     */
    var previousItem:View? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Colours indexed by position for gifpressstart; a position past the eight entries falls back
     * to entry 0, e.g. position 9 gets "#FF5733".
     */
    var listcolor :Array<String> = arrayOf("#FF5733", "#4A9BC3","#6733CF", "#D83B74", "#98DE25","#6733CF", "#D83B74", "#98DE25")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.effects_item_main, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {

        // The listener captures the position at bind time, so it always reports the item bound at
        // that position.
        holder.itemView.setOnClickListener {
            if (previousItem==null){
                holder.itemView.alpha = 1.0f
                previousItem = holder.itemView
            } else {
                previousItem?.alpha = 0.5f
                holder.itemView.alpha = 1.0f
                previousItem = holder.itemView

            }
            // Taps are reported only when gifImageView was supplied; fragment wins, otherwise the
            // image view's context is cast to CameraActivity.
            if (gifImageView != null){
                if (fragment != null){
                    var clickListener = fragment as onFilterClick
                    if (clickListener != null) {
                       clickListener.gifitemClick(filterList.get(position).id,filterList.get(position).name,filterList.get(position).time)
                    }
                }else {
                    var context = gifImageView?.context
                    var clickListener = context as CameraActivity
                    if (clickListener != null) {
                        clickListener.gifitemClick(filterList.get(position).id,filterList.get(position).name,filterList.get(position).time)
                    }
                }
            }

        }

        var colors =""
        if (relativelayoutcolor != null){
            if (listcolor.size > position){
                colors = listcolor[position]
            }else{
                colors = listcolor[0]
            }
            // A long press starts the effect preview; releasing the touch afterwards stops it
            var isSpeakButtonLongPressed = false
            // Calling view.onTouchEvent keeps the view's own long-click detection working even
            // though this listener consumes every event by returning true.
            holder.itemView.setOnTouchListener { view, motionEvent ->
                view.onTouchEvent(motionEvent)
                // An ACTION_UP without a prior long press is ignored, so the flag separates a
                // release from a plain tap.
                if (motionEvent.action == MotionEvent.ACTION_UP && isSpeakButtonLongPressed) {
                    isSpeakButtonLongPressed = false
                    var clickListener = fragment as onFilterClick
                    if (clickListener != null) {
                          clickListener.gifpressStop(filterList.get(position).id,filterList.get(position).name,filterList.get(position).time,mVideoView)
                    }
                    return@setOnTouchListener true
                }
                return@setOnTouchListener true
            }


            // effectsRecyclerView and scrollvieweffects must be non-null here because of the !!
            // assertions; returning true consumes the long press, so no click follows it.
            holder.itemView.setOnLongClickListener {
                var clickListener = fragment as onFilterClick
                if (clickListener != null) {
                    clickListener.gifpressstart(filterList.get(position).id,filterList.get(position).name,filterList.get(position).time,effectsRecyclerView!! ,scrollvieweffects!!,mVideoView,relativelayoutcolor,colors)
                }
                isSpeakButtonLongPressed =true
                return@setOnLongClickListener true
            }
        }


        // This is reset on every bind, so a rebound view, including one refreshed after
        // notifyDataSetChanged, loses its highlight.
        holder.itemView.alpha = 0.5f
        val model:EffectItemModel = filterList.get(position)
        // cameraActivity must be non-null here, because bind uses it to load the drawables.
        holder.bind(model,cameraActivity!!,controller,this,context);
    }
    /**
     * Looks up the three child views once per inflated view and reuses them across binds.
     */
    class UserViewHolder (view: View) : RecyclerView.ViewHolder(view){
        private val imageView:ImageView
        private val nameView:TextView
        private val downloadbutton:ImageView
        init {
            imageView = view.findViewById(R.id.image)
            nameView  = view.findViewById(R.id.filtername)
            downloadbutton = view.findViewById(R.id.downloadbutton)
        }
        fun bind(
            effect: EffectItemModel,
            cameraActivity: Activity,
            controller: RetroFitController,
            effectItemAdapter: EffectItemAdapter,
            context: Activity
        ) {
            // Id -1 marks the "None" entry, which gets the speed_none icon and no download button
            // and skips the file check.
            if (effect.id == -1){
                nameView.text = "None"
                imageView.setImageDrawable(cameraActivity.getDrawable(R.drawable.speed_none))
                downloadbutton.visibility = View.GONE
                return
            }
            // Underscores become spaces for display only; the file name below uses the raw name.
            nameView.text = effect.name.replace("_"," ")
            imageView.setImageDrawable(cameraActivity.getDrawable(R.drawable.filterfacedefault))
            // Builds the files directory path with a trailing separator by stripping the child
            // name, e.g. "<filesDir>/some" becomes "<filesDir>/".
            val internalStorageDir: File = File(context.getFilesDir(), "some")
            val filePath: String = internalStorageDir.getAbsolutePath()
            val dirPath = filePath.replace("some", "")
            // Spaces are removed from the name, so "My Effect" maps to "<filesDir>/MyEffect.gif".
            val filepathToSave: String = dirPath + effect.name.replace(" ","") + ".gif"
            if (File(filepathToSave).exists()) {
                downloadbutton.visibility = View.GONE
            }else {
                // The adapter itself is passed as the listener for this download.
                downloadbutton.setOnClickListener {
                    controller.downloadGifFromURl(effect.url,effect.name,effectItemAdapter,context)
                }
                downloadbutton.visibility = View.VISIBLE
            }

        }
    }
    /**
     * fileUri is ignored; every row is refreshed so each bind re-checks whether its GIF now
     * exists.
     */
    override fun downloadcomplete(fileUri: String) {
        notifyDataSetChanged()
    }
    /**
     * The first Int parameter, named position, receives the effect's id rather than the adapter
     * position.
     */
    interface onFilterClick {
        fun gifitemClick(position: Int, name: String, time: Int)
        fun gifpressStop(position: Int, name: String, time: Int, mVideoView: VideoView?)
        fun gifpressstart(position: Int, name: String, time: Int, effectsRecyclerView: RecyclerView, scrollvieweffects: HorizontalScrollView
        , mVideoView: VideoView?, relativelayoutcolor: RelativeLayout?, colorStr: String)
    }
}
