/*
 * A confirmation dialog for the share-profile toggle. It reuses the public-toggle layout with the
 * toggle-off message and, on confirm, calls the listener's onConfirmClicked before dismissing.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class ShareProfilePublicTogglePopup extends Dialog {
    @BindView(R.id.ed_signoutText)
    TextView dialoguetxt;
    /**
     * Must be non-null, since confirmClicked calls it without a check.
     */
    ShareProfilePublicClickListener shareProfilePublicClickListener;
    public ShareProfilePublicTogglePopup(Context context,ShareProfilePublicClickListener shareProfilePublicClickListener) {
        super(context);
        this.shareProfilePublicClickListener = shareProfilePublicClickListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_profile_public_popup);
        ButterKnife.bind(this);
        // The message is chosen here, replacing the layout's own text after binding.
        dialoguetxt.setText(getContext().getString(R.string.shareprofile_toggleoff_dialogue));


    }
    @OnClick(R.id.btn_confirm)
    public void confirmClicked(){
        shareProfilePublicClickListener.onConfirmClicked();
        dismiss();
    }


    public interface  ShareProfilePublicClickListener{
        void onConfirmClicked();
        /**
         * Part of the listener contract, but this dialog never invokes it.
         */
        void onShareProfilePublictoggleclicked();
    }

}
