/*
 * Binds MomentCommentsActivity's views by id and connects their events to its methods: a text
 * watcher on the message input calls onInputTextChange, and debounced click listeners call
 * postComment, closeReplyLayout, emojiButtonClicked and onBackBtnClicked. The one-argument
 * constructor searches the window's decor view; the two-argument form does all binding. unbind
 * nulls every bound field, removes each listener it attached, and fails if called a second time.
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

public class MomentCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private MomentCommentsActivity target;

  /**
   * Each view that got a listener is kept so unbind can detach it from the same view.
   */
  private View view7f0801c5;

  private TextWatcher view7f0801c5TextWatcher;

  private View view7f08033b;

  private View view7f080316;

  private View view7f080132;

  private View view7f080053;

  public MomentCommentsActivity_ViewBinding(MomentCommentsActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MomentCommentsActivity_ViewBinding(final MomentCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has the wrong type.
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerview, "field 'commentsRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the text-change method.
    view = Utils.findRequiredView(source, R.id.message_input, "field 'inputET' and method 'onInputTextChange'");
    target.inputET = Utils.castView(view, R.id.message_input, "field 'inputET'", GifSupportEditText.class);
    view7f0801c5 = view;
    // Only onTextChanged forwards, so the send tint updates on every edit, including programmatic
    // setText calls.
    view7f0801c5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0801c5TextWatcher);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'postComment'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
    view7f08033b = view;
    // The debouncing listener drops further clicks on bound views until the first click has been
    // handled, limiting repeated posting.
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
    view7f080132 = view;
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
    view7f080316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emojiButtonClicked();
      }
    });
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.page_layout, "field 'pageLayout'", ConstraintLayout.class);
    // The back button is bound only to a method, so no field of the target is set.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MomentCommentsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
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

    ((TextView) view7f0801c5).removeTextChangedListener(view7f0801c5TextWatcher);
    view7f0801c5TextWatcher = null;
    view7f0801c5 = null;
    // Click listeners are cleared so the views no longer hold references to the target.
    view7f08033b.setOnClickListener(null);
    view7f08033b = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f080316.setOnClickListener(null);
    view7f080316 = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
  }
}
