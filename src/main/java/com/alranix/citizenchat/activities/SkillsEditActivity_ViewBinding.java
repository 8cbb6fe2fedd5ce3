/*
 * Binds the skills-edit screen's views, found in a root view, into fields of a SkillsEditActivity
 * and routes four click targets to the activity's methods. Both constructors end up in the
 * two-argument one, which assigns each field with a required lookup and wires each listener. If an
 * id is missing or has the wrong widget type, the lookup throws and binding stops. unbind()
 * reverses the work: it nulls the fields, detaches the listeners through the kept views, and
 * throws if called twice.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alranix.citizenchat.R;

public class SkillsEditActivity_ViewBinding implements Unbinder {
    private SkillsEditActivity target;

    private View view7f0a0682;

    private View view7f0a0c6b;

    private View view7f0a0c6c;

    private View view7f0a00c9;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public SkillsEditActivity_ViewBinding(SkillsEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SkillsEditActivity_ViewBinding(final SkillsEditActivity target, View source) {
        this.target = target;

        View view;
        // The progress bar type comes from the round-corner progress bar library, so the layout
        // must declare that exact class for the cast at upload_progress to succeed.
        target.main_constiant = Utils.findRequiredViewAsType(source, R.id.main_constiant, "field 'main_constiant'", ConstraintLayout.class);
        target.skills_description = Utils.findRequiredViewAsType(source, R.id.skillsdescription, "field 'skills_description'", EditText.class);
        // gallery_remove is both a Button field and the delete trigger: it is found once, cast to
        // Button, and the same view gets the listener that calls deleteImages().
        view = Utils.findRequiredView(source, R.id.gallery_remove, "field 'gallery_remove' and method 'deleteImages'");
        target.gallery_remove = Utils.castView(view, R.id.gallery_remove, "field 'gallery_remove'", Button.class);
        view7f0a0682 = view;
        // The listener captures target, which is why unbind() must remove it to release the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteImages();
            }
        });
        // These lookups are independent of the listener wiring above, so their order only matters
        // in that the first missing id aborts the rest.
        target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
        target.skillnameTxt = Utils.findRequiredViewAsType(source, R.id.my_profile_tv, "field 'skillnameTxt'", TextView.class);
        target.empty_work_gallery = Utils.findRequiredViewAsType(source, R.id.empty_work_gallery, "field 'empty_work_gallery'", TextView.class);
        target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
        target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
        target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", RoundCornerProgressBar.class);
        // The done and back buttons and the add-gallery view have no activity field; only the hold
        // fields reference them, for later listener removal.
        view = Utils.findRequiredView(source, R.id.resume_done_btn, "method 'doneresumeclicked'");
        view7f0a0c6b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneresumeclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.resume_edit_goback, "method 'backBtn'");
        view7f0a0c6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_gallery, "method 'addWorkGalleryImage'");
        view7f0a00c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWorkGalleryImage();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets unbind() clear this.target first and still null the activity's
        // fields.
        SkillsEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_constiant = null;
        target.skills_description = null;
        target.gallery_remove = null;
        target.RecyclerviewWorkGallery = null;
        target.skillnameTxt = null;
        target.empty_work_gallery = null;
        target.fileUploadLayout = null;
        target.uploadPercentageTv = null;
        target.uploadProgress = null;

        // gallery_remove is nulled on the activity above, but its listener is removed through the
        // separate hold field, which still holds the same view.
        view7f0a0682.setOnClickListener(null);
        view7f0a0682 = null;
        view7f0a0c6b.setOnClickListener(null);
        view7f0a0c6b = null;
        view7f0a0c6c.setOnClickListener(null);
        view7f0a0c6c = null;
        view7f0a00c9.setOnClickListener(null);
        view7f0a00c9 = null;
    }
}
