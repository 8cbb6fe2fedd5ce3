/*
 * Connects ReportBlockActivity's annotated fields and click handlers to views found by id in the
 * activity's decor view or a given root. The constructor looks up each required view and casts it
 * to the field's type. For the five clickable views it installs a DebouncingOnClickListener that
 * calls the matching activity method, and keeps the view so unbind can detach it. unbind clears
 * every field and listener and may be called only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ReportBlockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReportBlockActivity target;

  /**
   * Held so unbind can remove the click listener set on this view; the same holds for the four
   * fields below.
   */
  private View view1031;

  private View view1032;

  private View view1093;

  private View view1068;

  private View view1112;

  @UiThread
  public ReportBlockActivity_ViewBinding(ReportBlockActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportBlockActivity_ViewBinding(final ReportBlockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerreportingreasons = Utils.findRequiredViewAsType(source, R.id.recyclervew_reasonsreporting, "field 'recyclerreportingreasons'", RecyclerView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'doneclicked'");
    target.doneBtn = Utils.castView(view, R.id.btn_done, "field 'doneBtn'", Button.class);
    view1031 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier bound click is still
    // being debounced, which limits double taps on done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_reasons, "field 'reasonstoreport' and method 'reasonsclicked'");
    target.reasonstoreport = Utils.castView(view, R.id.et_reasons, "field 'reasonstoreport'", EditText.class);
    view1032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reasonsclicked();
      }
    });
    target.commenttext = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'commenttext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yes_radio_btn, "field 'yesradiobtn' and method 'yes'");
    target.yesradiobtn = Utils.castView(view, R.id.yes_radio_btn, "field 'yesradiobtn'", RadioButton.class);
    view1093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yes();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_radio_btn, "field 'noradiobtn' and method 'no'");
    target.noradiobtn = Utils.castView(view, R.id.no_radio_btn, "field 'noradiobtn'", RadioButton.class);
    view1068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no();
      }
    });
    target.radiogroupreporting = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroupreporting'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.reasonsback_arrow, "field 'reasonsbackarrow' and method 'backBtnClicked'");
    target.reasonsbackarrow = Utils.castView(view, R.id.reasonsback_arrow, "field 'reasonsbackarrow'", ImageButton.class);
    view1112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportBlockActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerreportingreasons = null;
    target.constraintlayout = null;
    target.doneBtn = null;
    target.reasonstoreport = null;
    target.commenttext = null;
    target.yesradiobtn = null;
    target.noradiobtn = null;
    target.radiogroupreporting = null;
    target.reasonsbackarrow = null;

    // Listeners are removed so these views no longer hold the activity through the anonymous
    // classes.
    view1031.setOnClickListener(null);
    view1031 = null;
    view1032.setOnClickListener(null);
    view1032 = null;
    view1093.setOnClickListener(null);
    view1093 = null;
    view1068.setOnClickListener(null);
    view1068 = null;
    view1112.setOnClickListener(null);
    view1112 = null;
  }
}
