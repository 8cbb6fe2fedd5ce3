/*
 * Binds the views of a CompanyPromoDetailsActivity layout to that activity's fields, wires seven
 * click handlers to its methods, and undoes both in unbind. The constructor looks up each required
 * view in the source tree and casts it to the field's type. For clickable views it also keeps the
 * untyped View in a private field, so that unbind can clear the listener later. Each listener
 * calls back into the activity through the final target captured by its anonymous class. unbind
 * may run only once, because it nulls target first and a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyPromoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which also marks this binding as
   * released.
   */
  private CompanyPromoDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the refer button. The other six View
   * fields play the same role for their own views.
   */
  private View view7f0a0c0c;

  private View view7f0a0324;

  private View view7f0a102a;

  private View view7f0a019c;

  private View view7f0a0d47;

  private View view7f0a07bb;

  private View view7f0a014f;

  /**
   * Uses the window's decor view as the root to search, so every bound id must be somewhere in the
   * activity's view tree.
   */
  public CompanyPromoDetailsActivity_ViewBinding(CompanyPromoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyPromoDetailsActivity_ViewBinding(final CompanyPromoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    // The string names the field in that failure message.
    target.promoName = Utils.findRequiredViewAsType(source, R.id.promoName, "field 'promoName'", TextView.class);
    target.promoDesc = Utils.findRequiredViewAsType(source, R.id.promoDesc, "field 'promoDesc'", TextView.class);
    target.txtNoRefer = Utils.findRequiredViewAsType(source, R.id.txtNoRefer, "field 'txtNoRefer'", TextView.class);
    target.tv_percentagesign = Utils.findRequiredViewAsType(source, R.id.tv_percentagesign, "field 'tv_percentagesign'", TextView.class);
    // The field card_coupon is filled from the termsinner id, so the field name and the layout id
    // differ here.
    target.card_coupon = Utils.findRequiredViewAsType(source, R.id.termsinner, "field 'card_coupon'", ConstraintLayout.class);
    // Views that are both a field and a click target use findRequiredView and castView as two
    // steps, so the untyped View can be kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.referButton, "field 'referButton' and method 'referButtonClicked'");
    target.referButton = Utils.castView(view, R.id.referButton, "field 'referButton'", Button.class);
    view7f0a0c0c = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // handled, so a fast double tap on refer calls referButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referButtonClicked();
      }
    });
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_companyname = Utils.findRequiredViewAsType(source, R.id.tv_googleInc, "field 'txt_companyname'", TextView.class);
    target.txt_couponcode = Utils.findRequiredViewAsType(source, R.id.tv_couponcode, "field 'txt_couponcode'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.company_pic, "field 'company_pic' and method 'companyprofileclicked'");
    target.company_pic = Utils.castView(view, R.id.company_pic, "field 'company_pic'", ImageView.class);
    view7f0a0324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyprofileclicked();
      }
    });
    target.productfullname = Utils.findRequiredViewAsType(source, R.id.tv_Productfullname, "field 'productfullname'", TextView.class);
    target.Offervaluepercent = Utils.findRequiredViewAsType(source, R.id.tv_Offerpercent, "field 'Offervaluepercent'", TextView.class);
    target.Offerdate = Utils.findRequiredViewAsType(source, R.id.tv_offercarddate, "field 'Offerdate'", TextView.class);
    target.proffession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'proffession'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_companyname' and method 'companynameclicked'");
    target.tv_companyname = Utils.castView(view, R.id.tv_name, "field 'tv_companyname'", TextView.class);
    view7f0a102a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companynameclicked();
      }
    });
    target.cityname = Utils.findRequiredViewAsType(source, R.id.cityname, "field 'cityname'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnfollow' and method 'followBtnClicked'");
    target.btnfollow = Utils.castView(view, R.id.btn_follow, "field 'btnfollow'", TextView.class);
    view7f0a019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'shareBtnClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    view7f0a0d47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_delete, "field 'imgv_delete' and method 'removeClicked'");
    target.imgv_delete = Utils.castView(view, R.id.imgv_delete, "field 'imgv_delete'", ImageView.class);
    view7f0a07bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeClicked();
      }
    });
    target.SliderDots = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'SliderDots'", LinearLayout.class);
    // back_btn has no field on the activity and only its click is bound, so the View is held only
    // in view7f0a014f.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyPromoDetailsActivity target = this.target;
    // Guards against a double unbind. target is nulled before the fields are cleared, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound view reference, so the activity holds no views after unbinding.
    target.promoName = null;
    target.promoDesc = null;
    target.txtNoRefer = null;
    target.tv_percentagesign = null;
    target.card_coupon = null;
    target.referButton = null;
    target.constraintlayout = null;
    target.progressBar = null;
    target.txt_companyname = null;
    target.txt_couponcode = null;
    target.viewPager = null;
    target.company_pic = null;
    target.productfullname = null;
    target.Offervaluepercent = null;
    target.Offerdate = null;
    target.proffession = null;
    target.tv_title = null;
    target.cardView = null;
    target.tv_companyname = null;
    target.cityname = null;
    target.tv_amount = null;
    target.btnfollow = null;
    target.shareBtn = null;
    target.imgv_delete = null;
    target.SliderDots = null;

    // Listeners are removed before the stored views are dropped, because each anonymous listener
    // still reaches the activity through target.
    view7f0a0c0c.setOnClickListener(null);
    view7f0a0c0c = null;
    view7f0a0324.setOnClickListener(null);
    view7f0a0324 = null;
    view7f0a102a.setOnClickListener(null);
    view7f0a102a = null;
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
    view7f0a0d47.setOnClickListener(null);
    view7f0a0d47 = null;
    view7f0a07bb.setOnClickListener(null);
    view7f0a07bb = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
