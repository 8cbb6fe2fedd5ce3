/*
 * Binds TutorsCornerActivity's register button, its subject and category text views and its root
 * layout, and routes six taps to the activity: register, subject, category, back, crtft1_layout
 * and crtft2_layout. Three of the tapped views are also fields. The back button and the two
 * layouts are stored only so that unbind can reach them. unbind clears the four fields, detaches
 * all six click listeners, and throws if it is called a second time.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class TutorsCornerActivity_ViewBinding implements Unbinder {
  private TutorsCornerActivity target;

  /**
   * Each stored view matches one tap target and is kept only so that unbind can detach its
   * listener.
   */
  private View view7f0b0152;

  private View view7f0b0471;

  private View view7f0b0470;

  private View view7f0b00c2;

  private View view7f0b062f;

  private View view7f0b0632;

  public TutorsCornerActivity_ViewBinding(TutorsCornerActivity target) {
    // Searching the window's decor view finds any view inflated by setContentView, so this
    // constructor must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  public TutorsCornerActivity_ViewBinding(final TutorsCornerActivity target, View source) {
    this.target = target;

    View view;
    // Every tap uses a debouncing listener, so a repeat tap that arrives before the first is
    // handled is dropped instead of opening a second dialog on top of the first.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerbtn' and method 'dialogclicked'");
    target.registerbtn = Utils.castView(view, R.id.btn_register, "field 'registerbtn'", Button.class);
    view7f0b0152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'subject_tv' and method 'subjectclicked'");
    target.subject_tv = Utils.castView(view, R.id.tv_subject, "field 'subject_tv'", TextView.class);
    view7f0b0471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subjectclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'subjectcategory_tv' and method 'subjectCategoruClicked'");
    target.subjectcategory_tv = Utils.castView(view, R.id.tv_sub_category, "field 'subjectcategory_tv'", TextView.class);
    view7f0b0470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subjectCategoruClicked();
      }
    });
    // The root layout has no tap handler, so it is looked up and cast in one step.
    target.tutorsactivity = Utils.findRequiredViewAsType(source, R.id.tutorsactivity, "field 'tutorsactivity'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
    view7f0b00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpressed();
      }
    });
    // In the activity, crtft1_layout opens the deregistration dialog, and crtft2_layout below
    // opens the validation dialog.
    view = Utils.findRequiredView(source, R.id.crtft1_layout, "method 'degisterClicked'");
    view7f0b062f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.degisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.crtft2_layout, "method 'tutorValidationClicked'");
    view7f0b0632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tutorValidationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TutorsCornerActivity target = this.target;
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerbtn = null;
    target.subject_tv = null;
    target.subjectcategory_tv = null;
    target.tutorsactivity = null;

    // Listeners are detached before the references are dropped, so views that live longer than
    // this binding no longer call into the activity.
    view7f0b0152.setOnClickListener(null);
    view7f0b0152 = null;
    view7f0b0471.setOnClickListener(null);
    view7f0b0471 = null;
    view7f0b0470.setOnClickListener(null);
    view7f0b0470 = null;
    view7f0b00c2.setOnClickListener(null);
    view7f0b00c2 = null;
    view7f0b062f.setOnClickListener(null);
    view7f0b062f = null;
    view7f0b0632.setOnClickListener(null);
    view7f0b0632 = null;
  }
}
