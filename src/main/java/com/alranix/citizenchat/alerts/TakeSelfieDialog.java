/*
 * Shows a small dialog with close, take-selfie and from-gallery actions. Each action dismisses the
 * dialog, and the two picture actions first notify the TakeSelfieListener if one was given. Both
 * constructors allow cancelling by back press or an outside tap.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class TakeSelfieDialog extends Dialog {
    Context context;
    TakeSelfieListener takeSelfieListener;
    /**
     * With no listener, the picture buttons only dismiss the dialog.
     */
    public TakeSelfieDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
    public TakeSelfieDialog(@NonNull Context context, TakeSelfieListener takeSelfieListener) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.takeSelfieListener = takeSelfieListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.take_selfie_dialog);
        // Binding after setContentView attaches the three click handlers below.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.imgv_close)
    public void onCloseClicked(){
        dismiss();
    }
    @OnClick(R.id.take_selfie)
    public void onTakeSelfieClicked(){
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        if (takeSelfieListener != null) takeSelfieListener.onSelfieClicked();
        dismiss();
    }
    @OnClick(R.id.from_gallery)
    public void onFromGallaryClicked(){
        if (takeSelfieListener != null) takeSelfieListener.onImageGalleryClicked();
        dismiss();
    }


    /**
     * Callbacks for the two picture choices; one of them fires on each tap before the dialog
     * closes.
     */
    public interface TakeSelfieListener{
        void onSelfieClicked();
        void onImageGalleryClicked();
    }
    public interface RecentClickListener {

    }
}
