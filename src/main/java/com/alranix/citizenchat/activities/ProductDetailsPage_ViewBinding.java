/*
 * Binds ProductDetailsPage's views and click handlers from its layout, then releases them again.
 * The two-argument constructor looks up every required view and assigns it to the page's field.
 * For clickable views it also attaches a listener that forwards the click to a page method. unbind
 * reverses all of this, so the page's fields are usable only between construction and unbind, and
 * unbind may run once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * The View fields below keep each clickable view only so that unbind can later detach its
 * listener.
 */
public class ProductDetailsPage_ViewBinding implements Unbinder {
  private ProductDetailsPage target;

  private View view7f0a019c;

  private View view7f0a07ac;

  private View view7f0a0256;

  private View view7f0a0efc;

  private View view7f0a024f;

  private View view7f0a0ac6;

  private View view7f0a045b;

  private View view7f0a0516;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content must
   * already be set when this runs.
   */
  public ProductDetailsPage_ViewBinding(ProductDetailsPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsPage_ViewBinding(final ProductDetailsPage target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the quoted field when the id
    // is missing or the view has another type, so a layout change shows up here at bind time
    // rather than as a null later.
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.btnConstraint, "field 'editLayout'", ConstraintLayout.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'specification'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.mainscroll, "field 'scrollview'", NestedScrollView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'productName'", TextView.class);
    target.industryname = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'industryname'", TextView.class);
    target.companylogo = Utils.findRequiredViewAsType(source, R.id.company_pic, "field 'companylogo'", ImageView.class);
    target.prod_name = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'prod_name'", TextView.class);
    target.shortdescription = Utils.findRequiredViewAsType(source, R.id.tv_shortdescription, "field 'shortdescription'", TextView.class);
    target.costorpoints = Utils.findRequiredViewAsType(source, R.id.tv_pointsnum, "field 'costorpoints'", TextView.class);
    target.SliderDots = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'SliderDots'", LinearLayout.class);
    target.currencytype = Utils.findRequiredViewAsType(source, R.id.tv_currencytype, "field 'currencytype'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'cost'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'companyName'", TextView.class);
    target.cityname = Utils.findRequiredViewAsType(source, R.id.cityname, "field 'cityname'", TextView.class);
    // Views with both a field and a handler are looked up once with findRequiredView, cast
    // separately for the field, and then kept in the matching View field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnfollow' and method 'followBtnClicked'");
    target.btnfollow = Utils.castView(view, R.id.btn_follow, "field 'btnfollow'", TextView.class);
    view7f0a019c = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so rapid taps do not run followBtnClicked twice; the same applies to every
    // listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'productshare' and method 'onproductsharing'");
    target.productshare = Utils.castView(view, R.id.img_share, "field 'productshare'", ImageView.class);
    view7f0a07ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onproductsharing();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chatBtn' and method 'onChatBtnClicked'");
    target.chatBtn = Utils.castView(view, R.id.chat_btn, "field 'chatBtn'", Button.class);
    view7f0a0256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatBtnClicked();
      }
    });
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.translate_btn, "field 'translateBtn' and method 'onTranslateBtnClicked'");
    target.translateBtn = Utils.castView(view, R.id.translate_btn, "field 'translateBtn'", TextView.class);
    view7f0a0efc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTranslateBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_lang_btn, "field 'changeTranslationLanguage' and method 'changeTranslationLanguage'");
    target.changeTranslationLanguage = Utils.castView(view, R.id.change_lang_btn, "field 'changeTranslationLanguage'", TextView.class);
    view7f0a024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTranslationLanguage();
      }
    });
    // The back, delete and edit views are bound to handlers only, with no page field, so unbind
    // clears their listeners but has no page field to null for them.
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "method 'onBackBtnClick'");
    view7f0a0ac6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onDeleteBtnClick'");
    view7f0a045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onEditBtnClick'");
    view7f0a0516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsPage target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the page's fields drops its references into the view tree, so after unbind the page
    // no longer reaches these views.
    target.editLayout = null;
    target.specification = null;
    target.scrollview = null;
    target.productName = null;
    target.industryname = null;
    target.companylogo = null;
    target.prod_name = null;
    target.shortdescription = null;
    target.costorpoints = null;
    target.SliderDots = null;
    target.currencytype = null;
    target.cost = null;
    target.companyName = null;
    target.cityname = null;
    target.btnfollow = null;
    target.productshare = null;
    target.chatBtn = null;
    target.constraintlayout = null;
    target.translateBtn = null;
    target.changeTranslationLanguage = null;

    // Removing each listener cuts the link from the view back to the page held by the anonymous
    // listener; the stored view is then released.
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
    view7f0a07ac.setOnClickListener(null);
    view7f0a07ac = null;
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
    view7f0a0efc.setOnClickListener(null);
    view7f0a0efc = null;
    view7f0a024f.setOnClickListener(null);
    view7f0a024f = null;
    view7f0a0ac6.setOnClickListener(null);
    view7f0a0ac6 = null;
    view7f0a045b.setOnClickListener(null);
    view7f0a045b = null;
    view7f0a0516.setOnClickListener(null);
    view7f0a0516 = null;
  }
}
