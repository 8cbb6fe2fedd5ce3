/*
 * Hosts a ViewPager with a TabLayout and a close button inside the fragment_music layout.
 * setupWithViewPager ties the tabs to the pager, so the tabs follow the pager adapter's pages. The
 * close button returns result code 200 with a fixed "url" extra and finishes the host activity.
 */
package com.alranix.citizenchat.tiktok.musicfiles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.alranix.citizenchat.R

class RidersMyAssignementsFragment : Fragment() {
    var tabLayout: TabLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_music, container, false)
        val viewPager = view.findViewById<View>(R.id.pager) as ViewPager
        // The pager uses this fragment's child fragment manager, so its pages are held by this
        // fragment rather than by the activity.
        viewPager.adapter = RiderPagerAdapter(childFragmentManager)
        tabLayout = view.findViewById<View>(R.id.tablayout) as TabLayout
        tabLayout?.setupWithViewPager(viewPager)
        // Tints the selected-tab underline with the blue color resource.
        tabLayout?.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                        requireActivity() as Context,
                        R.color.blue
                )
        )
        val btnCancel = view.findViewById<ImageButton>(R.id.close_btn)
        btnCancel.setOnClickListener {
            val intent = Intent()
            intent.putExtra("url", "http://")
            // activity is null when the fragment is detached, so the safe call skips both the
            // result and finish in that case.
            activity?.setResult(200, intent)
            activity?.finish()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
