/*
 * Connects the acronym dialog to its layout. The two-argument constructor finds ten views by id
 * under the given root, stores them in the dialog's fields and attaches click listeners that call
 * the dialog's three button handlers. unbind reverses this: it nulls those fields, detaches the
 * listeners and drops its own references.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class AcronymDialogAlert_ViewBinding implements Unbinder {
  private AcronymDialogAlert target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * dialog's fields have been cleared.
   */
  private View fromLanguageSendBtnView;

  private View toLanguageCopyBtnView;

  private View toLanguageSendBtnView;

  @UiThread
  public AcronymDialogAlert_ViewBinding(AcronymDialogAlert target) {
    // Uses the dialog window's decor view as the search root, so the lookups only succeed once the
    // dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcronymDialogAlert_ViewBinding(final AcronymDialogAlert target, View source) {
    this.target = target;

    View view;
    target.headingTxt = Utils.findRequiredViewAsType(source, R.id.heading, "field 'headingTxt'", TextView.class);
    target.mytextview = Utils.findRequiredViewAsType(source, R.id.mytextview, "field 'mytextview'", TextView.class);
    target.fromLanguageDup = Utils.findRequiredViewAsType(source, R.id.from_language_dup_tv, "field 'fromLanguageDup'", TextView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.from_language_input, "field 'inputText'", EditText.class);
    // Lookup and cast are split so the same view can both fill the field and receive a listener; a
    // missing id or a wrong type throws, with a message naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.from_language_send_btn, "field 'fromLanguageSendBtn' and method 'totranslateBtnClicked'");
    target.fromLanguageSendBtn = Utils.castView(view, R.id.from_language_send_btn, "field 'fromLanguageSendBtn'", TextView.class);
    fromLanguageSendBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so a quick double tap starts one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totranslateBtnClicked();
      }
    });
    target.toLanguageDup = Utils.findRequiredViewAsType(source, R.id.to_language_dup_tv, "field 'toLanguageDup'", TextView.class);
    target.outputText = Utils.findRequiredViewAsType(source, R.id.to_language_output_tv, "field 'outputText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_language_copy_tv, "field 'toLanguageCopyBtn' and method 'toLanguageCopyBtnClicked'");
    target.toLanguageCopyBtn = Utils.castView(view, R.id.to_language_copy_tv, "field 'toLanguageCopyBtn'", ImageView.class);
    toLanguageCopyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLanguageCopyBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_language_send_btn, "field 'toLanguageSendBtn' and method 'sendBtnClicked'");
    target.toLanguageSendBtn = Utils.castView(view, R.id.to_language_send_btn, "field 'toLanguageSendBtn'", TextView.class);
    toLanguageSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBtnClicked();
      }
    });
    target.txt_sentence = Utils.findRequiredViewAsType(source, R.id.txt_sentence, "field 'txt_sentence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcronymDialogAlert target = this.target;
    // A second unbind throws here instead of touching the listener views after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headingTxt = null;
    target.mytextview = null;
    target.fromLanguageDup = null;
    target.inputText = null;
    target.fromLanguageSendBtn = null;
    target.toLanguageDup = null;
    target.outputText = null;
    target.toLanguageCopyBtn = null;
    target.toLanguageSendBtn = null;
    target.txt_sentence = null;

    fromLanguageSendBtnView.setOnClickListener(null);
    fromLanguageSendBtnView = null;
    toLanguageCopyBtnView.setOnClickListener(null);
    toLanguageCopyBtnView = null;
    toLanguageSendBtnView.setOnClickListener(null);
    toLanguageSendBtnView = null;
  }
}
