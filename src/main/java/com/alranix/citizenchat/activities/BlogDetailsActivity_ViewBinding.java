/*
 * Connects BlogDetailsActivity to its views for ButterKnife. The constructor looks up each ID in
 * the source view, assigns the activity's package-visible fields, and routes clicks on five views
 * to the matching handler methods. It keeps the clickable views so that unbind can detach their
 * listeners and clear the activity's fields. Binding must happen once, after the layout is set,
 * and unbind may only be called once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import jp.wasabeef.richeditor.RichEditor;

public class BlogDetailsActivity_ViewBinding implements Unbinder {
  private BlogDetailsActivity target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View editBtnView;

  private View shareBtnView;

  private View deleteBtnView;

  private View commentsLayoutView;

  private View backBtnView;

  public BlogDetailsActivity_ViewBinding(BlogDetailsActivity target) {
    // The window's decor view is the search root, so IDs anywhere in the inflated layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BlogDetailsActivity_ViewBinding(final BlogDetailsActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type makes findRequiredViewAsType throw. The quoted
    // description names the field in that error.
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.blog_header_img, "field 'headerImageView'", ImageView.class);
    target.blogTitleTv = Utils.findRequiredViewAsType(source, R.id.blog_title_tv, "field 'blogTitleTv'", TextView.class);
    target.viewsTv = Utils.findRequiredViewAsType(source, R.id.views_tv, "field 'viewsTv'", TextView.class);
    target.commentsTv = Utils.findRequiredViewAsType(source, R.id.comments_tv, "field 'commentsTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.blogDescriptionTv = Utils.findRequiredViewAsType(source, R.id.blog_description_tv, "field 'blogDescriptionTv'", RichEditor.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'onEditClicked'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", ImageView.class);
    editBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not launch the
    // editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'shareBtnClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onDeleteClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    // comments_layout and back_btn have only handlers and no activity fields, so the view is kept
    // here alone.
    view = Utils.findRequiredView(source, R.id.comments_layout, "method 'onCommentClicked'");
    commentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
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
    BlogDetailsActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields will get null.
    target.headerImageView = null;
    target.blogTitleTv = null;
    target.viewsTv = null;
    target.commentsTv = null;
    target.timeTv = null;
    target.blogDescriptionTv = null;
    target.editBtn = null;
    target.shareBtn = null;
    target.deleteBtn = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    commentsLayoutView.setOnClickListener(null);
    commentsLayoutView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
