/*
 * Connects ProjectMomentCommentsActivity's annotated fields and handlers to its layout. The
 * constructor looks up each view by ID in the given root and casts it into the matching activity
 * field. It also attaches listeners that call the activity's methods. Views that carry listeners
 * are kept in fields so unbind can detach them. unbind nulls every field and listener and may run
 * only once.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.GifSupportEditText;

public class ProjectMomentCommentsActivity_ViewBinding implements Unbinder {
  private ProjectMomentCommentsActivity target;

  private View view7f0a097a;

  private TextWatcher view7f0a097aTextWatcher;

  private View view7f0a0d2c;

  private View view7f0a02b6;

  private View view7f0a053d;

  private View view7f0a014f;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public ProjectMomentCommentsActivity_ViewBinding(ProjectMomentCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a required view is missing from source or has the wrong type, the lookup throws with the
   * quoted field description.
   */
  public ProjectMomentCommentsActivity_ViewBinding(final ProjectMomentCommentsActivity target,
      View source) {
    this.target = target;

    View view;
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerview, "field 'commentsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_input, "field 'inputET' and method 'onInputTextChange'");
    target.inputET = Utils.castView(view, R.id.message_input, "field 'inputET'", GifSupportEditText.class);
    view7f0a097a = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty. The watcher
    // is stored so unbind can remove it.
    view7f0a097aTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onInputTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a097aTextWatcher);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'postComment'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
    view7f0a0d2c = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a rapid double tap calls postComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
    target.uploadingCommentProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'uploadingCommentProgressBar'", ProgressBar.class);
    target.noCommentsTv = Utils.findRequiredViewAsType(source, R.id.no_comments_tv, "field 'noCommentsTv'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.comments_spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.close_reply_btn, "field 'replyCloseBtn' and method 'closeReplyLayout'");
    target.replyCloseBtn = Utils.castView(view, R.id.close_reply_btn, "field 'replyCloseBtn'", ImageView.class);
    view7f0a02b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeReplyLayout();
      }
    });
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text_tv, "field 'replyText'", TextView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_container, "field 'emojiLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.emoji_btn, "field 'emojiImageView' and method 'emojiButtonClicked'");
    target.emojiImageView = Utils.castView(view, R.id.emoji_btn, "field 'emojiImageView'", ImageView.class);
    view7f0a053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emojiButtonClicked();
      }
    });
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.page_layout, "field 'pageLayout'", ConstraintLayout.class);
    // The back button has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectMomentCommentsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsRecyclerView = null;
    target.inputET = null;
    target.sendBtn = null;
    target.uploadingCommentProgressBar = null;
    target.noCommentsTv = null;
    target.spinKitView = null;
    target.replyLayout = null;
    target.replyCloseBtn = null;
    target.replyText = null;
    target.emojiLayout = null;
    target.emojiImageView = null;
    target.pageLayout = null;

    ((TextView) view7f0a097a).removeTextChangedListener(view7f0a097aTextWatcher);
    view7f0a097aTextWatcher = null;
    view7f0a097a = null;
    view7f0a0d2c.setOnClickListener(null);
    view7f0a0d2c = null;
    view7f0a02b6.setOnClickListener(null);
    view7f0a02b6 = null;
    view7f0a053d.setOnClickListener(null);
    view7f0a053d = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
