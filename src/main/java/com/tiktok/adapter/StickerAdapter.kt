/*
 * Binds each entry of an untyped list, cast to ColorModel, to a text_item row that shows only its
 * drawable, loaded through the VideoEditActivity. A tap hands that entry's colorHex to the
 * MasterProcessorFragment.
 */
package com.tiktok.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

/**
 * Sticker grid. Each entry's colorHex is a drawable id; a tap makes it the clip art that
 * saveClipArt puts into the video.
 */
class StickerAdapter(var filterList: ArrayList<*>, var context: VideoEditActivity, var masterProcessorFragment: MasterProcessorFragment) :
    RecyclerView.Adapter<StickerAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_item, parent, false))
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // filterList is ArrayList<*>, so this cast is checked only at run time: any entry that is
        // not a ColorModel throws ClassCastException when its row is bound.
        val model = filterList[position] as ColorModel
        // Set again on every bind because holders are recycled. The lambda captures this bind's
        // model and stores its colorHex (the drawable id), not the row position.
        holder.itemView.setOnClickListener {
            masterProcessorFragment.selectedStickerPosition = model.colorHex
        }
        holder.bind(model, context)
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image)
        private val nameView: TextView = view.findViewById(R.id.filtername)
        fun bind(sticker: ColorModel, context: VideoEditActivity) {
            // Stickers have no name, so a row shows only its picture.
            nameView.visibility = View.GONE
            // Context.getDrawable throws Resources.NotFoundException if colorHex is not an
            // existing resource id.
            imageView.setImageDrawable(context.getDrawable(sticker.colorHex))
        }
    }
}
