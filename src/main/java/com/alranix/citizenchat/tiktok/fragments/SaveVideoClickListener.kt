/*
 * Opens a themed confirmation dialog when the view it is set on is tapped; Continue goes to
 * SaveVideoPositiveClickListener, which reaches the fragment through this listener.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.app.AlertDialog
import android.view.View
import com.alranix.citizenchat.R

class SaveVideoClickListener(val fragment: MasterProcessorFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // context!! throws if the fragment is detached when the click arrives.
        AlertDialog.Builder(
            fragment.context!!,
            R.style.AlertBuilderTheme
        ).setTitle("Northwind")
            .setMessage(fragment.getString(R.string.save_video)).setPositiveButton(
            fragment.getString(R.string.Continue), SaveVideoPositiveClickListener(this)
        ).setNegativeButton(R.string.cancel, SaveVideoNegativeClickListener).show()
    }
}
