/*
 * Shows a short success animation after a community join and then hands over to
 * CommunitySuccessDialog. onCreate starts a 2000 ms shake and zoom-in of the image and a 3000 ms
 * countdown. When the countdown finishes, or earlier when the close icon is tapped, it opens a
 * non-cancelable CommunitySuccessDialog with a transparent window background, passing the same
 * member, community name and image, and then dismisses itself. The countdown is also cancelled
 * when the dialog leaves its window.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.github.florent37.viewanimator.ViewAnimator;
import com.alranix.citizenchat.R;

public class CommunityJoinAnimationDialog extends Dialog {


    Context cxt;
    String community_name = "";
    String member = "";

    String image = "";

    ImageView image_success, imgv_close;

    /**
     * Created in onCreate; the close handler, setOnDismissListener and onDetachedFromWindow all
     * cancel it.
     */
    CountDownTimer countDownTimer = null;

    public CommunityJoinAnimationDialog(Context cxt, String member, String community_name, String image) {
        super(cxt);
        this.cxt = cxt;
        this.community_name = community_name;
        this.member = member;
        this.image = image;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_success_community);
        imgv_close = findViewById(R.id.imgv_close);

        image_success = findViewById(R.id.image_success);
        ViewAnimator.animate(image_success)
                .shake()
                .interpolator(new BounceInterpolator())
                .zoomIn()
                .repeatCount(0)
                .duration(2000)
                .start();
        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first keeps onFinish from opening a second CommunitySuccessDialog
                // after the close tap has opened one.
                countDownTimer.cancel();
                CommunitySuccessDialog obj = new CommunitySuccessDialog(cxt, member, community_name, image);
                obj.show();
                obj.setCancelable(false);
                obj.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                dismiss();
            }
        });

        // Ticks come every 1000 ms but do nothing; only onFinish, after 3000 ms, acts.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                CommunitySuccessDialog obj = new CommunitySuccessDialog(cxt, member, community_name, image);
                obj.show();
                obj.setCancelable(false);
                obj.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dismiss();
            }
        };
        countDownTimer.start();
    }


    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Attaching a dismiss listener also cancels the countdown, so the timed hand-over no
        // longer happens and only the close icon opens CommunitySuccessDialog.
        countDownTimer.cancel();
        super.setOnDismissListener(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown once the dialog is off screen, so onFinish cannot show the success
        // dialog later.
        countDownTimer.cancel();
    }
}
