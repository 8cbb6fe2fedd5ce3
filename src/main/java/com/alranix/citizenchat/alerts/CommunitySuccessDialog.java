/*
 * Shows a confirmation after the user joins a community, built from the member count, community
 * name and image URL given to the constructor. onCreate first shows the animated section, where
 * the success icon shakes and zooms with a bounce. A three-second timer then hides that section
 * and shows the static one. The profile image is loaded with Glide, the name and formatted member
 * count are set as text, and either close control dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.utils.NumberFormatUtil;

public class CommunitySuccessDialog extends Dialog {

    Context cxt;
    ImageView image_success,imgv_close;
    ImageView imgv_profilepic;
    TextView txt_community_members,txt_community_name,txt_close;
    String community_name = "";
    String image = "";
    String member = "";
    LinearLayout linear_animation,linear_no_animation;
    /**
     * Created and started in onCreate. Its ticks do nothing; only onFinish, which swaps the
     * sections, has an effect.
     */
    CountDownTimer countDownTimer = null;


    public interface MyDialogListener {
        void OnCloseDialog(Object obj);
    }


    MyDialogListener mListener;



    /**
     * member must be a decimal whole number. onCreate parses it with Long.parseLong, which throws
     * NumberFormatException for anything else, including an empty string or null.
     */
    public CommunitySuccessDialog(Context context, String member,String community_name,String image) {
        super(context);
        this.cxt = context;
        this.member = member;
        this.community_name = community_name;
        this.image = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_successfully_joined_community);
        linear_no_animation = findViewById(R.id.linear_no_animation);
        linear_animation = findViewById(R.id.linear_animation);
        image_success = findViewById(R.id.image_success);
        linear_animation.setVisibility(View.VISIBLE);
        imgv_close = findViewById(R.id.imgv_close);
        imgv_profilepic = findViewById(R.id.imgv_profilepic);
        txt_community_name = findViewById(R.id.txt_community_name);
        txt_community_members = findViewById(R.id.txt_community_members);

        // The animation lasts two seconds, which is shorter than the three-second timer, so it
        // ends before the animated section is hidden.
        ViewAnimator
                .animate(image_success)
                .shake()
                .interpolator(new BounceInterpolator())
                .zoomIn()
                .repeatCount(0)
                .duration(2000)
                .start();

         // Counts 3000 ms in 1000 ms steps, so onFinish runs once, three seconds after start.
         countDownTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                linear_animation.setVisibility(View.GONE);
                linear_no_animation.setVisibility(View.VISIBLE);
            }
        };

        countDownTimer.start();

        // The profile_thumbnail drawable is shown while the image at the stored URL is loading.
        GlideApp.with(cxt)
                .load(image)
                .centerCrop()
                .placeholder(cxt.getResources().getDrawable(R.drawable.profile_thumbnail))
                .into(imgv_profilepic);
        txt_community_name.setText(""+community_name);
        // For example, member "1500" is parsed to 1500 and passed to
        // NumberFormatUtil.formatNumber, and " members" is appended to the result.
        txt_community_members.setText(NumberFormatUtil.formatNumber(Long.parseLong(member))+" members");

        txt_close = findViewById(R.id.txt_close);

        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        super.onStop();
    }


}
