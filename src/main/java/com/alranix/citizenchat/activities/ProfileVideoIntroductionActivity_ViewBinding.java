/*
 * Connects ProfileVideoIntroductionActivity to its layout by filling each annotated field from the
 * view with the matching id. The back, full-screen and delete views get click listeners that call
 * backBtnClicked, fullscreen and deleteVideo. Those clicked views are kept in fields so unbind can
 * detach their listeners; unbind then sets every bound field to null and may run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

public class ProfileVideoIntroductionActivity_ViewBinding implements Unbinder {
    private ProfileVideoIntroductionActivity target;

    /**
     * These view fields exist only so unbind can remove the click listener from the exact view it
     * was set on.
     */
    private View view7f0a014f;

    private View view7f0a0672;

    private View view7f0a045a;

    public ProfileVideoIntroductionActivity_ViewBinding(ProfileVideoIntroductionActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, as it is when onCreate calls ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileVideoIntroductionActivity_ViewBinding(final ProfileVideoIntroductionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field's name in the message if the id is missing
        // from the layout or the view has another type.
        target.videoIntroTime = Utils.findRequiredViewAsType(source, R.id.tv_videotime, "field 'videoIntroTime'", TextView.class);
        target.videoLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_videolikecount, "field 'videoLikeCount'", TextView.class);
        target.videoViewCount = Utils.findRequiredViewAsType(source, R.id.tv_videoviewcount, "field 'videoViewCount'", TextView.class);
        target.companyvideolike = Utils.findRequiredViewAsType(source, R.id.imgv_videolikes, "field 'companyvideolike'", ImageView.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'playerView'", PlayerView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
        view7f0a014f = view;
        // DebouncingOnClickListener ignores extra clicks arriving in quick succession, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fullscreen, "method 'fullscreen'");
        view7f0a0672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fullscreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteVideoIcon, "method 'deleteVideo'");
        view7f0a045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteVideo();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileVideoIntroductionActivity target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoIntroTime = null;
        target.videoLikeCount = null;
        target.videoViewCount = null;
        target.companyvideolike = null;
        target.playerView = null;

        view7f0a014f.setOnClickListener(null);
        view7f0a014f = null;
        view7f0a0672.setOnClickListener(null);
        view7f0a0672 = null;
        view7f0a045a.setOnClickListener(null);
        view7f0a045a = null;
    }
}
