/*
 * Binds each Music item to a row showing its name and time, with a use button. Tapping the button
 * hands the row's index back to the activity's caller as the "position" extra under result code
 * 200, then closes that activity. Rows are read straight from moviesList, so the owning tab must
 * call a notify method after changing it.
 */
package com.alranix.citizenchat.tiktok.musicfiles

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.musicfiles.model.Music

class RideraRecyclerViewAdapter(
        private val moviesList: List<Music>,
        private val context: Context,
        activity: MusicActivity,
        view: ViewGroup
) : RecyclerView.Adapter<RideraRecyclerViewAdapter.MyViewHolder>() {
    /**
     * Label the owning tab sets through setTabNameLocal, such as "Assigned" or "Completed".
     */
    private var tabName: String = ""
    var activitymain = activity
    fun setTabNameLocal(mTabName: String) {
        tabName = mTabName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.music_list_item, parent, false)
        return MyViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val movie = moviesList[position]
        holder.title.setText(movie.name);
        holder.music_time.setText(movie.time);
        holder.use.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var intent = Intent()
                // position is the value captured when the row was bound, e.g. 2 for the third row.
                intent.putExtra("position", position)
                // The caller reads the row index from this result, and finishing the activity is
                // what delivers it.
                activitymain?.setResult(200, intent)
                activitymain?.finish()
            }
        })


    }
    override fun getItemCount(): Int {
        return moviesList.size
    }
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var title: TextView
        lateinit var music_time: TextView
        lateinit var use: Button
        init {
            // Find all views ids

            title = view.findViewById(R.id.title_text)
            music_time = view.findViewById(R.id.music_time)
            use = view.findViewById(R.id.use)

        }


    }

    /**
     * Implemented by the tab fragments so they can clear and rebuild their list through updateTab.
     */
    interface updateListner {
        fun updateTab()
    }

}
