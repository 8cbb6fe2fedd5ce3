/*
 * Binds BusinessRegistrationActivity's fourteen view fields and nine click handlers to views under
 * a root view, and releases them in unbind. Three views route to sendMedia: the camera image, the
 * circular photo and its overlay layer. The apply button and the share toggle call their own
 * handlers. Four layouts are click targets only and have no field in the activity. Each clickable
 * view is kept here so unbind can remove its listener after nulling the target's fields. After
 * that, a second unbind throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class BusinessRegistrationActivity_ViewBinding implements Unbinder {
    private BusinessRegistrationActivity target;

    private View view2131362330;

    private View view2131361859;

    private View view2131364206;

    private View view2131364204;

    private View view2131364207;

    private View view2131363337;

    private View view2131363338;

    private View view2131363334;

    private View view2131363335;

    /**
     * Searches the window's decor view, so any id in the activity's content view can be found.
     */
    public BusinessRegistrationActivity_ViewBinding(BusinessRegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessRegistrationActivity_ViewBinding(final BusinessRegistrationActivity target,
            View source) {
        this.target = target;

        View view;
        // Each findRequiredView call fails with its quoted description if the id is absent. The
        // description names both the field and the handler bound to this view.
        view = Utils.findRequiredView(source, R.id.imagecamera, "field 'imagecamera' and method 'sendMedia'");
        target.imagecamera = Utils.castView(view, R.id.imagecamera, "field 'imagecamera'", ImageView.class);
        view2131362330 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap calls sendMedia once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMedia();
            }
        });
        // The ring progress bar is only stored. It gets no click handler.
        target.percentageLayout = Utils.findRequiredViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", RingProgressBar.class);
        view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'applybtnclicked'");
        target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", ImageButton.class);
        view2131361859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applybtnclicked();
            }
        });
        // The photo and its overlay layer both call sendMedia, like the camera image above, so
        // tapping any of the three starts the same action.
        view = Utils.findRequiredView(source, R.id.photoimageView, "field 'uploadphotoCircular' and method 'sendMedia'");
        target.uploadphotoCircular = Utils.castView(view, R.id.photoimageView, "field 'uploadphotoCircular'", CircleImageView.class);
        view2131364206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMedia();
            }
        });
        view = Utils.findRequiredView(source, R.id.photoimageView_layer, "field 'uploadphotoCircularLayer' and method 'sendMedia'");
        target.uploadphotoCircularLayer = Utils.castView(view, R.id.photoimageView_layer, "field 'uploadphotoCircularLayer'", CircleImageView.class);
        view2131364204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMedia();
            }
        });
        target.cityResidenceTv = Utils.findRequiredViewAsType(source, R.id.city_residence_tv, "field 'cityResidenceTv'", TextView.class);
        // The input with id name_et fills the field named username.
        target.username = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'username'", EditText.class);
        target.nationalityTv = Utils.findRequiredViewAsType(source, R.id.nationality_tv, "field 'nationalityTv'", TextView.class);
        target.registrationActivity = Utils.findRequiredViewAsType(source, R.id.registrationActivity, "field 'registrationActivity'", ConstraintLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
        target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
        target.countryResidencyTv = Utils.findRequiredViewAsType(source, R.id.country_residency_tv, "field 'countryResidencyTv'", TextView.class);
        // The toggle is a CheckBox. CompoundButton flips its checked state before calling the
        // click listener, so shareProfileToggleClicked sees the new state.
        view = Utils.findRequiredView(source, R.id.tg_share_profile, "field 'shareProfileToggle' and method 'shareProfileToggleClicked'");
        target.shareProfileToggle = Utils.castView(view, R.id.tg_share_profile, "field 'shareProfileToggle'", CheckBox.class);
        view2131364207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareProfileToggleClicked();
            }
        });
        target.cameraicon = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'cameraicon'", ImageView.class);
        // This layout and the three after it fill no field in the activity. Only the view is kept
        // here, so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.nationality_layout, "method 'nationalityLayoutSelected'");
        view2131363337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nationalityLayoutSelected();
            }
        });
        // The industry layout calls occupationLayoutClicked, while its text is shown in
        // industryTv.
        view = Utils.findRequiredView(source, R.id.industry_layout, "method 'occupationLayoutClicked'");
        view2131363338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.occupationLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.country_residence_layout, "method 'countryofresidenceLayoutSelected'");
        view2131363334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.countryofresidenceLayoutSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.city_residence_layout, "method 'cityResidenceClicked'");
        view2131363335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cityResidenceClicked();
            }
        });
    }

    /**
     * Can run only once. The target is cleared before anything else, so a repeated call throws
     * instead of touching the views again.
     */
    @Override
    public void unbind() {
        BusinessRegistrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's hold on the views of this layout.
        target.imagecamera = null;
        target.percentageLayout = null;
        target.applyBtn = null;
        target.uploadphotoCircular = null;
        target.uploadphotoCircularLayer = null;
        target.cityResidenceTv = null;
        target.username = null;
        target.nationalityTv = null;
        target.registrationActivity = null;
        target.parent = null;
        target.industryTv = null;
        target.countryResidencyTv = null;
        target.shareProfileToggle = null;
        target.cameraicon = null;

        // Each stored view loses its listener, so it no longer keeps the activity reachable
        // through the handler.
        view2131362330.setOnClickListener(null);
        view2131362330 = null;
        view2131361859.setOnClickListener(null);
        view2131361859 = null;
        view2131364206.setOnClickListener(null);
        view2131364206 = null;
        view2131364204.setOnClickListener(null);
        view2131364204 = null;
        view2131364207.setOnClickListener(null);
        view2131364207 = null;
        view2131363337.setOnClickListener(null);
        view2131363337 = null;
        view2131363338.setOnClickListener(null);
        view2131363338 = null;
        view2131363334.setOnClickListener(null);
        view2131363334 = null;
        view2131363335.setOnClickListener(null);
        view2131363335 = null;
    }
}
