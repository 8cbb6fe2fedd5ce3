/*
 * Connects a ServiceDetailsPage to its layout. The constructor looks up each view by id, stores it
 * in the page's fields and attaches debounced click listeners that forward taps to the page's
 * handler methods. unbind later undoes all of this. The one-argument constructor searches the
 * activity's window decor view, so it must run after the content view is set. Views that only
 * carry a click handler are kept in private fields so unbind can detach their listeners. unbind
 * may be called once; a second call throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ServiceDetailsPage_ViewBinding implements Unbinder {
  /**
   * Page being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private ServiceDetailsPage target;

  /**
   * Views holding click listeners, kept so unbind can clear each listener. The back, delete and
   * edit views are stored only here, as the page has no field for them.
   */
  private View view7f0a07ac;

  private View view7f0a019c;

  private View view7f0a0256;

  private View view7f0a0efc;

  private View view7f0a024f;

  private View view7f0a0ac6;

  private View view7f0a045b;

  private View view7f0a0516;

  /**
   * Uses the activity's whole window as the search root, so setContentView must already have run
   * or the lookups fail.
   */
  public ServiceDetailsPage_ViewBinding(ServiceDetailsPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailsPage_ViewBinding(final ServiceDetailsPage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type, so a layout mismatch fails at bind time rather than
    // as a later null.
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.btnConstraint, "field 'editLayout'", ConstraintLayout.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'specification'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'productName'", TextView.class);
    target.prod_name = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'prod_name'", TextView.class);
    target.shortdescription = Utils.findRequiredViewAsType(source, R.id.tv_shortdescription, "field 'shortdescription'", TextView.class);
    target.currencyorpts = Utils.findRequiredViewAsType(source, R.id.tv_pts, "field 'currencyorpts'", TextView.class);
    target.costorpoints = Utils.findRequiredViewAsType(source, R.id.tv_pointsnum, "field 'costorpoints'", TextView.class);
    target.currencytype = Utils.findRequiredViewAsType(source, R.id.tv_currencytype, "field 'currencytype'", TextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'currency'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'companyName'", TextView.class);
    target.cityname = Utils.findRequiredViewAsType(source, R.id.cityname, "field 'cityname'", TextView.class);
    target.industryname = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'industryname'", TextView.class);
    target.companylogo = Utils.findRequiredViewAsType(source, R.id.company_pic, "field 'companylogo'", ImageView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'productshare' and method 'onproductsharing'");
    target.productshare = Utils.castView(view, R.id.img_share, "field 'productshare'", ImageView.class);
    view7f0a07ac = view;
    // The debounced listener drops further clicks on any such listener until the next main-thread
    // frame, so a double tap calls onproductsharing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onproductsharing();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnfollow' and method 'followBtnClicked'");
    target.btnfollow = Utils.castView(view, R.id.btn_follow, "field 'btnfollow'", TextView.class);
    view7f0a019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followBtnClicked();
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
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // Back, delete and edit are click-only; the page keeps no reference to these views.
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
    ServiceDetailsPage target = this.target;
    // A null target means unbind already ran; calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the page's fields drops its references to the view tree so those views can be
    // collected once the activity is gone.
    target.editLayout = null;
    target.specification = null;
    target.productName = null;
    target.prod_name = null;
    target.shortdescription = null;
    target.currencyorpts = null;
    target.costorpoints = null;
    target.currencytype = null;
    target.currency = null;
    target.companyName = null;
    target.cityname = null;
    target.industryname = null;
    target.companylogo = null;
    target.productshare = null;
    target.btnfollow = null;
    target.chatBtn = null;
    target.translateBtn = null;
    target.changeTranslationLanguage = null;
    target.constraintlayout = null;

    // Each anonymous listener holds the page, so it is removed from its view before the reference
    // is dropped; otherwise the views would keep the page reachable.
    view7f0a07ac.setOnClickListener(null);
    view7f0a07ac = null;
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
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
