/*
 * Shows the "Assigned" tab as a one-column RecyclerView over its own assignedList. onCreateView
 * inflates the layout and binds the views, and onViewCreated then builds the adapter, so the
 * RecyclerView is bound before any adapter is attached to it. The adapter receives the host
 * activity cast to MusicActivity, so this fragment must live inside a MusicActivity or the cast
 * throws. updateTab empties the list and rebuilds the adapter, while setDataToRecyclerView appends
 * items and has the current adapter redraw.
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

class RiderAssignedTab : Fragment(), RideraRecyclerViewAdapter.updateListner {
    var ordersHistoryList: RecyclerView? = null
    var orderNotFoundImage: ImageView? = null
    var noOrderAvailable: TextView? = null
    /**
     * Passed by reference into each adapter, so changes made here are what the adapter reads on
     * the next notify.
     */
    private val assignedList = ArrayList<Music>()
    var adapterUpdateListner: RideraRecyclerViewAdapter.updateListner? = null
    var mAdapter: RideraRecyclerViewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.tab_all_music, container, false)
        orderNotFoundImage = view.findViewById(R.id.order_not_founnd_image)
        noOrderAvailable = view.findViewById(R.id.no_order_available)
        ordersHistoryList = view.findViewById(R.id.orders_history_list)
        adapterUpdateListner = this
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    /**
     * Attaches a new adapter over the assigned list to the recyclerview.
     */
    fun initRecyclerView() {
        val view: View = requireActivity().findViewById(android.R.id.content)
        // First child of the activity's content view, handed to the adapter; the cast throws if
        // that child is not a ViewGroup.
        val mChildFrameLayoutuut = (view as ViewGroup).getChildAt(0) as ViewGroup
        mAdapter = RideraRecyclerViewAdapter(assignedList, requireContext(), activity as MusicActivity, mChildFrameLayoutuut)
        mAdapter?.setTabNameLocal("Assigned")
        // Span count 1 makes the grid a single column.
        val mLayoutManagernewfeed: RecyclerView.LayoutManager = GridLayoutManager(getContext(), 1)
        ordersHistoryList?.layoutManager = mLayoutManagernewfeed
        ordersHistoryList?.itemAnimator = DefaultItemAnimator()
        ordersHistoryList?.adapter = mAdapter
    }

    private fun setDataToRecyclerView(data: ArrayList<Music>) {
        for (i in data) {
            assignedList.add(i)
        }

        // Without this the RecyclerView keeps its old item count and rows.
        mAdapter?.notifyDataSetChanged()
    }


    override fun updateTab() {
        // Cleared before rebuilding, so the new adapter starts with zero items.
        assignedList.clear()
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
