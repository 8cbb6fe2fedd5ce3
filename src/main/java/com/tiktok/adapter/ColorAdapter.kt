/*
 * Shows a list of ColorModel entries as round swatches in a RecyclerView, and a tap recolors the
 * text being edited. Each row loads the entry's colorHex resource as a circle-cropped image and
 * hides its label. A tap resolves the same resource id as a color and applies it to the EditText
 * and, when one is set, to the current StickerTextView. setstickerText points later taps at a
 * sticker, resetPosition drops it, and updateUsers swaps the list contents and redraws.
 */
package com.tiktok.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment
import com.alranix.citizenchat.tiktok.utils.StickerTextView
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

class ColorAdapter(var filterList:ArrayList<ColorModel>,var videoEditActivity: VideoEditActivity,var masterProcessorFragment: MasterProcessorFragment
                   ,var editText: EditText,var context:VideoEditActivity,var tvSticker: StickerTextView?):RecyclerView.Adapter<ColorAdapter.UserViewHolder>() {

    /**
     * Replaces the contents in place, so the list object passed to the constructor, and any other
     * holder of it, sees the new entries before the full redraw.
     */
    fun updateUsers(newUsers: List<ColorModel>) {
        filterList.clear();
        filterList.addAll(newUsers)
        notifyDataSetChanged()
    }
    /**
     * Until this is called, or after resetPosition, taps recolor only the edit box.
     */
    fun setstickerText(tvSticker1: StickerTextView){
        tvSticker = tvSticker1
    }

    /**
     * Forgets the sticker the taps restyled, so later taps restyle only the edit box.
     */
    fun resetPosition() {
        tvSticker = null
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorAdapter.UserViewHolder {
        return UserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_item, parent, false))
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    interface onColorClick{
        fun itemClickColor(position: Int)
    }
    /**
     * The listener reads filterList when tapped, at the position captured here. It takes whatever
     * entry sits at that index at tap time.
     */
    override fun onBindViewHolder(holder: ColorAdapter.UserViewHolder, position: Int) {
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                editText.setTextColor(ContextCompat.getColor(context,filterList.get(position).colorHex))
                tvSticker?.settextColor(ContextCompat.getColor(context,filterList.get(position).colorHex))
            }
        })
        holder.bind(filterList.get(position),videoEditActivity)
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image)
        private val nameView: TextView = view.findViewById(R.id.filtername)
        fun bind(color: ColorModel,activity:VideoEditActivity) {
            // Underscores become spaces, so dark_red reads as dark red, but the label is hidden on
            // the next line and only the swatch shows.
            nameView.text=color.colorName.replace("_"," ")
            nameView.visibility=View.GONE
            // colorHex serves as a drawable resource here and as a color resource on tap, so it
            // must name a resource that is valid as both.
            Glide.with(activity)
                .load(activity.resources.getDrawable(color.colorHex))
                .circleCrop()
                .into(imageView)
            imageView.setImageDrawable(activity.getDrawable(color.colorHex))
        }
    }
}
