/*
 * Bottom sheet fragment that holds an activity and a listener whose single callback receives one
 * viewer entry as a JSONObject.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

/**
 * Sheet for the viewers of a moment. The moments screens keep a field of this type and implement
 * MomentViewClickListener, but none of them opens it any more (ProjectMomentsViewListsDialog is
 * the one in use), so it holds only what they name.
 */
public class MomentsViewListsDialog extends BottomSheetDialogFragment {
    Activity context;
    MomentViewClickListener momentViewClickListener;

    public interface MomentViewClickListener {
        void onViewClicked(JSONObject jsonObject);
    }

    /**
     * Fragments are recreated through the no-argument constructor, and after that context and the
     * listener are null.
     */
    public MomentsViewListsDialog() {
    }

    public MomentsViewListsDialog(Activity context, MomentViewClickListener momentViewClickListener) {
        this.context = context;
        this.momentViewClickListener = momentViewClickListener;
    }
}
