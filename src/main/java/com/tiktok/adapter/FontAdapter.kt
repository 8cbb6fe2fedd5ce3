/*
 * Lists font files in a RecyclerView, each row's label drawn in its own typeface with the image
 * hidden. Each ColorModel's colorName is an asset path. A tap loads that asset as a Typeface and
 * applies it to the EditText and, when one is set, to the current StickerTextView. setstickerText
 * and resetPosition switch that sticker target the same way as in the color list.
 */
package com.tiktok.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment
import com.alranix.citizenchat.tiktok.utils.StickerTextView
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

class FontAdapter(var filterList:ArrayList<ColorModel>,var videoEditActivity: VideoEditActivity,var masterProcessorFragment:MasterProcessorFragment
                  ,var editText: EditText,var context:VideoEditActivity,var tvSticker: StickerTextView?):RecyclerView.Adapter<FontAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_item, parent, false))
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    interface onFontClick{
        fun itemClickFont(fontName: String?)
    }
    /**
     * Each tap reads the asset again instead of reusing the typeface from bind.
     * Typeface.createFromAsset throws if the path names no asset.
     */
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val newFacePrimary = Typeface.createFromAsset(context.assets, filterList.get(position).colorName)
                editText.setTypeface(newFacePrimary)
                tvSticker?.settypeface(newFacePrimary)
            }
        })
        holder.bind(filterList.get(position),videoEditActivity)
    }
    /**
     * Until this is called, or after resetPosition, taps restyle only the edit box.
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

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image)
        private val nameView: TextView = view.findViewById(R.id.filtername)
        fun bind(font: ColorModel,activity:VideoEditActivity) {
            // The font is loaded from assets on every bind, so each label previews its own font.
            val newFacePrimary = Typeface.createFromAsset(activity.assets, font.colorName)
            nameView.typeface=newFacePrimary
            // Strips every ".ttf", then turns underscores into spaces, so My_Font.ttf shows as My
            // Font.
            nameView.text=font.colorName.replace(".ttf","").replace("_"," ")
            imageView.visibility=View.GONE
        }
    }
}
