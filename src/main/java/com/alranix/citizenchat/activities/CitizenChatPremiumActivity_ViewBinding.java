/*
 * Wires CitizenChatPremiumActivity's layout views into its fields and click handlers, and later
 * undoes that wiring. The constructor looks up each view by id under the given root and assigns it
 * to the activity's field. For clickable views it also attaches a debouncing listener that
 * forwards to the matching activity method. Each view that carries a listener is also kept here,
 * so unbind can detach it. unbind may run at most once, after construction.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CitizenChatPremiumActivity_ViewBinding implements Unbinder {
  private CitizenChatPremiumActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View reedemBtnView;

  private View translateBtnView;

  private View changeLangBtnView;

  private View backBtnView;

  public CitizenChatPremiumActivity_ViewBinding(CitizenChatPremiumActivity target) {
    // The window's decor view is the lookup root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CitizenChatPremiumActivity_ViewBinding(final CitizenChatPremiumActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_reedem, "field 'reedembtn' and method 'onExperienceClick'");
    target.reedembtn = Utils.castView(view, R.id.btn_reedem, "field 'reedembtn'", Button.class);
    reedemBtnView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap runs
    // onExperienceClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExperienceClick();
      }
    });
    target.numPoints = Utils.findRequiredViewAsType(source, R.id.tv_numpoints, "field 'numPoints'", TextView.class);
    target.rewardimage = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'rewardimage'", ImageView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.tv_getspecification, "field 'specification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.translate_btn, "field 'translateBtn' and method 'onTranslateBtnClicked'");
    target.translateBtn = Utils.castView(view, R.id.translate_btn, "field 'translateBtn'", TextView.class);
    translateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTranslateBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_lang_btn, "field 'changeTranslationLanguage' and method 'changeTranslationLanguage'");
    target.changeTranslationLanguage = Utils.castView(view, R.id.change_lang_btn, "field 'changeTranslationLanguage'", TextView.class);
    changeLangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTranslationLanguage();
      }
    });
    target.ccpremiumoffer = Utils.findRequiredViewAsType(source, R.id.tv_ccpremium, "field 'ccpremiumoffer'", TextView.class);
    target.productname = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'productname'", TextView.class);
    // The back arrow has no field in the activity; only its listener is bound, so this object
    // holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.imageView12, "method 'onBackBtnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CitizenChatPremiumActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reedembtn = null;
    target.numPoints = null;
    target.rewardimage = null;
    target.specification = null;
    target.translateBtn = null;
    target.changeTranslationLanguage = null;
    target.ccpremiumoffer = null;
    target.productname = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    reedemBtnView.setOnClickListener(null);
    reedemBtnView = null;
    translateBtnView.setOnClickListener(null);
    translateBtnView = null;
    changeLangBtnView.setOnClickListener(null);
    changeLangBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
