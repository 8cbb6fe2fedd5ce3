/*
 * Looks up each view that CompanyAboutFragment needs in an inflated layout by id, stores it in the
 * fragment's fields, and attaches click handlers that call the fragment's methods. unbind later
 * reverses all of it. The constructor must run once with the fragment and a root view that
 * contains every id it asks for. Each lookup is required, so a missing view or a view of the wrong
 * type makes it throw. Views that got a listener are also kept in this object's own fields, so
 * unbind can detach those listeners after clearing the fragment's references.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyAboutFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private CompanyAboutFragment target;

  /**
   * Each of the seven views given a click listener is kept in one of these fields so that unbind
   * can remove the listener, because the fragment's own field has already been nulled by then.
   */
  private View view7f090173;

  private View view7f090200;

  private View viewSource;

  private View view7f090215;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  /**
   * The string passed with each lookup names the field and, where one is wired, the method. It is
   * only used in the exception message when the view is not found or cannot be cast.
   */
  public CompanyAboutFragment_ViewBinding(final CompanyAboutFragment target, View source) {
    this.target = target;

    View view;
    target.businessCategoryTextView = Utils.findRequiredViewAsType(source, R.id.tv_businessCategory, "field 'businessCategoryTextView'", TextView.class);
    target.bioTextView = Utils.findRequiredViewAsType(source, R.id.bioText, "field 'bioTextView'", TextView.class);
    // Found as a plain View first so that the same object can be cast into the typed field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.change_lang_btn, "field 'changeTranslationLanguage' and method 'changeTranslationLanguage'");
    target.changeTranslationLanguage = Utils.castView(view, R.id.change_lang_btn, "field 'changeTranslationLanguage'", TextView.class);
    view7f090173 = view;
    // The listener closes over target, so until unbind removes it the view keeps the fragment
    // reachable. The debouncing base class ignores further clicks on any debounced view until a
    // re-enable posted to the view's queue has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTranslationLanguage();
      }
    });
    target.companygalleryrecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'companygalleryrecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gallerySeeAllButton, "field 'gallerySeeAllImages'");
    target.gallerySeeAllImages = Utils.castView(view, R.id.gallerySeeAllButton, "field 'gallerySeeAllImages'", TextView.class);
    // This view and the arrow below both lead to seeAllClicked, so tapping either one has the same
    // effect.
    viewSource = view;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_arrow, "field 'seeAllArrow'");
    target.seeAllArrow = Utils.castView(view, R.id.see_all_arrow, "field 'seeAllArrow'", ImageView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllClicked();
      }
    });
    target.companyvideolike = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'companyvideolike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_translate, "field 'translate' and method 'onTranslateClicked'");
    target.translate = Utils.castView(view, R.id.tv_translate, "field 'translate'", TextView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTranslateClicked();
      }
    });
    target.imageTranslate = Utils.findRequiredViewAsType(source, R.id.img_translate, "field 'imageTranslate'", ImageView.class);
    target.companyvideoview = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'companyvideoview'", TextView.class);
    target.turnOverText = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'turnOverText'", TextView.class);
    target.estbText = Utils.findRequiredViewAsType(source, R.id.tv_estb, "field 'estbText'", TextView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.tv_emp, "field 'empText'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.contactaboutconstraint = Utils.findRequiredViewAsType(source, R.id.contactaboutconstraint, "field 'contactaboutconstraint'", ConstraintLayout.class);
    target.companyvideoplayer = Utils.findRequiredViewAsType(source, R.id.companyvideoplayer, "field 'companyvideoplayer'", ImageView.class);
    target.video_media_layout_empty = Utils.findRequiredViewAsType(source, R.id.video_media_layout_empty, "field 'video_media_layout_empty'", ConstraintLayout.class);
    target.videoIntroTitle = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'videoIntroTitle'", TextView.class);
    // Bound without a type, so any View subclass at this id is accepted.
    target.videoIntroDivider = Utils.findRequiredView(source, R.id.view3, "field 'videoIntroDivider'");
    target.newlikesviewconstraint = Utils.findRequiredViewAsType(source, R.id.newlikesviewconstraint, "field 'newlikesviewconstraint'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.companylikebtn, "field 'companylikebtn' and method 'onIntrolikeclicked'");
    target.companylikebtn = Utils.castView(view, R.id.companylikebtn, "field 'companylikebtn'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntrolikeclicked();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.mute_btn, "field 'muteBtn' and method 'muteBtnClicked'");
    target.muteBtn = Utils.castView(view, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_btn, "field 'fullScreenBtn' and method 'fullScreenBtnClicked'");
    target.fullScreenBtn = Utils.castView(view, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenBtnClicked();
      }
    });
    target.videoMediaLayout = Utils.findRequiredViewAsType(source, R.id.video_media_layout, "field 'videoMediaLayout'", ConstraintLayout.class);
  }

  /**
   * Nulls every fragment field the constructor set, then detaches each stored listener. Because
   * target is nulled on the first call, a second call finds null and throws.
   */
  @Override
  public void unbind() {
    CompanyAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessCategoryTextView = null;
    target.bioTextView = null;
    target.changeTranslationLanguage = null;
    target.companygalleryrecycler = null;
    target.gallerySeeAllImages = null;
    target.seeAllArrow = null;
    target.companyvideolike = null;
    target.translate = null;
    target.imageTranslate = null;
    target.companyvideoview = null;
    target.turnOverText = null;
    target.estbText = null;
    target.empText = null;
    target.profile_image = null;
    target.contactaboutconstraint = null;
    target.companyvideoplayer = null;
    target.video_media_layout_empty = null;
    target.videoIntroTitle = null;
    target.videoIntroDivider = null;
    target.newlikesviewconstraint = null;
    target.companylikebtn = null;
    target.playerView = null;
    target.muteBtn = null;
    target.fullScreenBtn = null;
    target.videoMediaLayout = null;

    // Removing the listeners drops their closures over the fragment. The stored view fields are
    // then nulled so that this object stops referencing the layout too.
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
