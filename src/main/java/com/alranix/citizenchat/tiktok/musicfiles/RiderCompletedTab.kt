/*
 * Shows the "Completed" tab as a one-column RecyclerView over its own completedList, inflated from
 * the tab_fav_music layout. Views are bound in onCreateView, and onViewCreated then attaches a
 * fresh adapter and redraws it at once. The adapter takes the host activity cast to MusicActivity,
 * so hosting this fragment elsewhere makes the cast throw. updateTab clears the list and builds a
 * new adapter, while setDataToRecyclerView appends items and notifies the current adapter.
 */
package com.alranix.citizenchat.tiktok.musicfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.musicfiles.model.Music

class RiderCompletedTab : Fragment(), RideraRecyclerViewAdapter.updateListner {
    var ordersHistoryList: RecyclerView? = null
    var orderNotFoundImage: ImageView? = null
    var noOrderAvailable: TextView? = null
    /**
     * Same list object the adapter reads, so items added here appear once the adapter is notified.
     */
    private val completedList = ArrayList<Music>()
    var adapterUpdateListner: RideraRecyclerViewAdapter.updateListner? = null
    var mAdapter: RideraRecyclerViewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.tab_fav_music, container, false)
        orderNotFoundImage = view.findViewById(R.id.order_not_founnd_image)
        noOrderAvailable = view.findViewById(R.id.no_order_available)
        ordersHistoryList = view.findViewById(R.id.orders_history_list)
        adapterUpdateListner = this
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // Redraws at once, showing whatever completedList holds at this point.
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * Attaches a new adapter over the completed list to the recyclerview.
     */
    fun initRecyclerView() {
        // requireActivity throws if the fragment is not attached, so this must run only while it
        // is.
        val view: View = requireActivity().findViewById(android.R.id.content)
        val mChildFrameLayoutuut = (view as ViewGroup).getChildAt(0) as ViewGroup
        mAdapter = RideraRecyclerViewAdapter(completedList, requireContext(), activity as MusicActivity, mChildFrameLayoutuut)
        mAdapter?.setTabNameLocal("Completed")
        val mLayoutManagernewfeed: RecyclerView.LayoutManager = GridLayoutManager(getContext(), 1)
        ordersHistoryList?.layoutManager = mLayoutManagernewfeed
        ordersHistoryList?.itemAnimator = DefaultItemAnimator()
        ordersHistoryList?.adapter = mAdapter
    }
    private fun setDataToRecyclerView(data: ArrayList<Music>) {
        for (i in data) {
            completedList.add(i)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun updateTab() {
        // Cleared first, so the rebuilt adapter begins with zero rows.
        completedList.clear()
        initRecyclerView()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (activity is MusicActivity) {
            }
        }
    }

}
