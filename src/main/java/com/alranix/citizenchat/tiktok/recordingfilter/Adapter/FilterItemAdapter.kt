/*
 * Feeds a RecyclerView of filter items, binding each FilterItemModel to a row that shows its name
 * and a default image. A plain tap highlights the row. When no fragment is given, the tap also
 * reports the item's i to the activity through onFilterClick. When a color layout is supplied, a
 * long press asks the fragment to start the filter with a per-position color, and lifting the
 * finger or moving it more than 2px asks it to stop. Touch coordinates are kept in adapter fields
 * that every row shares.
 */
package com.alranix.citizenchat.tiktok.recordingfilter.Adapter

import android.app.Activity
import android.util.Log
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
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

class FilterItemAdapter(var filterList: ArrayList<FilterItemModel>, var cameraActivity: Activity?,
                        var fragment: Fragment?, var gifImageView: VideoEditActivity?=null, val effectsRecyclerView: RecyclerView?,
                        val scrollvieweffects:HorizontalScrollView?,val relativelayoutcolor: RelativeLayout?,val mVideoView: VideoView?) :
    RecyclerView.Adapter<FilterItemAdapter.UserViewHolder>() {
    /**
     * Row most recently tapped; it is dimmed to 0.5 when another row is tapped, so only the newest
     * tapped row is at full opacity.
     */
    var previousItem:View?=null
    /**
     * Colors handed to itemFilterStart by position; positions past the end reuse the first entry.
     */
    var listcolor= arrayOf("#FF5733","#4A9BC3","#6733CF","#D83B74","#98DE25","#6733CF","#D83B74","#98DE25")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.effects_item, parent, false)
        return UserViewHolder(view)
    }

    /**
     * Callbacks the host implements: the activity receives taps when fragment is null, and the
     * fragment receives long-press start and stop.
     */
    interface onFilterClick {
        fun itemClick(position: Int)
        fun itemFilterStart(position: Int,name: String,
                            effectsRecyclerView: RecyclerView,
                            scrollvieweffects: HorizontalScrollView,mVideoView: VideoView?,relativelayoutcolor: RelativeLayout?,colorStr: String)
        fun itemFilterStop(position: Int,name: String,mVideoView: VideoView?)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }
    /**
     * Last touch point seen by any row; -1 means no touch has been recorded yet, so the very first
     * event skips the stop checks.
     */
    var x_0=-1f
     var y_0=-1f
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // The tap is reported only when there is no fragment, and it passes the model's i
                // rather than the adapter position.
                if(fragment==null) {
                    (cameraActivity as onFilterClick).itemClick(filterList.get(position).i)
                }
                if(previousItem==null){
                    holder.itemView.alpha=1f
                    previousItem=holder.itemView
                }else{
                    previousItem?.alpha=0.5f
                    holder.itemView.alpha=1f
                    previousItem=holder.itemView
                }

            }

        })
        // Every bind starts the row dimmed; only a tap raises it to full opacity.
        holder.itemView.alpha=0.5f
        var model = filterList.get(position)
        // cameraActivity must be non-null here or binding throws.
        holder.bind(model, cameraActivity!!)

        var colorStr=""
        if(relativelayoutcolor!=null) {
            // With 8 colors, position 3 gets "#D83B74" while position 9 falls back to "#FF5733".
            colorStr = if (listcolor.size > position) {
                listcolor[position]
            } else {
                listcolor[0]
            }
            // Shared by this row's touch and long-click listeners, so a finger lift stops a filter
            // only after a long press has started it.
            var isSpeakButtonLongPressed = false
            holder!!.itemView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

                    // Forwarding the event keeps the view's own click and long-click detection
                    // working even though this listener returns true.
                    view.onTouchEvent(motionEvent);

                    if (x_0 != -1f) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP && isSpeakButtonLongPressed) {

                            isSpeakButtonLongPressed = false;
                            (fragment as onFilterClick).itemFilterStop(filterList[position].i,filterList[position].name,mVideoView)

                        }

                        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                            // Moving more than 2px between consecutive events, for example from
                            // (10,10) to (12,12), about 2.83px, stops the filter.
                            if (moved_too_much(motionEvent)) {
                                isSpeakButtonLongPressed = false;
                                (fragment as onFilterClick).itemFilterStop(filterList[position].i,filterList[position].name,mVideoView)

                                Log.d("checkbreak", "removecalled2")

                            }
                        }
                    }
                    // Recorded after the checks so the next event is compared against this one.
                    x_0 = motionEvent.getX();
                    y_0 = motionEvent.getY();
                    return true
                }

            })
            holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                // Needs non-null effectsRecyclerView and scrollvieweffects; returning true
                // consumes the long press, so the tap listener does not also fire on release.
                override fun onLongClick(view: View): Boolean {
                   (fragment as onFilterClick).itemFilterStart(filterList[position].i,filterList[position].name,effectsRecyclerView!!,scrollvieweffects!!,mVideoView,relativelayoutcolor,colorStr)
                    isSpeakButtonLongPressed = true
                    return true;
                }

            })
        }
    }

    // true when the touch point moved more than 2px since the previous event
    fun moved_too_much(touch: MotionEvent): Boolean {


        // Distance is measured from the previous event, not from where the press began.
        return Math.hypot(
            (x_0 - touch.getX()).toDouble(),
            (y_0 - touch.getY()).toDouble()
        ) >  2
    }
    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image)
        private val nameView: TextView = view.findViewById(R.id.filtername)
        fun bind(filter: FilterItemModel, cameraActivity: Activity) {
            // Underscores become spaces, so "black_white" shows as "black white"; the model's
            // image is not used, and every row gets the default drawable.
            nameView.text = filter.name.replace("_"," ")
            imageView.setImageDrawable(cameraActivity.getDrawable(R.drawable.filterfacedefault))
        }
    }

}
