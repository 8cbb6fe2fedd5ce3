/*
 * Binds the profile comments screen's views into fields of the activity and routes their clicks
 * and text edits to the activity's handler methods. The constructor looks up every view under a
 * root view and fails at once if a required one is missing. It keeps each view that got a
 * listener, and the text watcher, in its own fields. unbind() clears the activity's view fields
 * and removes those listeners. It can run only once per binding, because the cleared target
 * reference marks the binding as spent.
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
import com.zcw.togglebutton.ToggleButton;

public class ProfileCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind(), so a null value means the bindings have already been
   * cleared.
   */
  private ProfileCommentsActivity target;

  /**
   * View references like this one let unbind() detach listeners without looking the views up
   * again.
   */
  private View commentStatusToggleView;

  private View inputETView;

  /**
   * Kept because removeTextChangedListener only removes the exact instance that was added.
   */
  private TextWatcher inputETTextWatcher;

  private View sendBtnView;

  private View replyCloseBtnView;

  private View emojiImageViewView;

  private View backBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public ProfileCommentsActivity_ViewBinding(ProfileCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileCommentsActivity_ViewBinding(final ProfileCommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has the
    // wrong type; the quoted text names the member in that error.
    target.noCommentLayout = Utils.findRequiredViewAsType(source, R.id.no_comments_layout, "field 'noCommentLayout'", ConstraintLayout.class);
    target.commentsPrivateLayout = Utils.findRequiredViewAsType(source, R.id.comments_private_layout, "field 'commentsPrivateLayout'", ConstraintLayout.class);
    // One view serves both a field and a click method, so it is found once, then cast and wired
    // separately.
    view = Utils.findRequiredView(source, R.id.tb_commentStatus, "field 'commentStatusToggle' and method 'commentsToPublic'");
    target.commentStatusToggle = Utils.castView(view, R.id.tb_commentStatus, "field 'commentStatusToggle'", ToggleButton.class);
    commentStatusToggleView = view;
    // Butter Knife's debouncing listener drops taps that arrive before the previous click has been
    // handled, so a quick double tap reaches commentsToPublic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentsToPublic();
      }
    });
    target.publicCommentStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_public_status, "field 'publicCommentStatusTv'", TextView.class);
    target.beFirstTv = Utils.findRequiredViewAsType(source, R.id.be_first, "field 'beFirstTv'", TextView.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerview, "field 'commentsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_input, "field 'inputET' and method 'onInputTextChange'");
    target.inputET = Utils.castView(view, R.id.message_input, "field 'inputET'", GifSupportEditText.class);
    inputETView = view;
    // Only onTextChanged forwards; it fires on each change to the text, including changes set by
    // code, and the new text is not passed on, so the handler must read inputET itself.
    inputETTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(inputETTextWatcher);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'postComment'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
    sendBtnView = view;
    // postComment runs once per debounced tap on the send button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postComment();
      }
    });
    target.uploadingCommentProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'uploadingCommentProgressBar'", ProgressBar.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.comments_spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.close_reply_btn, "field 'replyCloseBtn' and method 'closeReplyLayout'");
    target.replyCloseBtn = Utils.castView(view, R.id.close_reply_btn, "field 'replyCloseBtn'", ImageView.class);
    replyCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeReplyLayout();
      }
    });
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text_tv, "field 'replyText'", TextView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_container, "field 'emojiLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.emoji_btn, "field 'emojiImageView' and method 'emojiButtonClicked'");
    target.emojiImageView = Utils.castView(view, R.id.emoji_btn, "field 'emojiImageView'", ImageView.class);
    emojiImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emojiButtonClicked();
      }
    });
    target.pageLayout = Utils.findRequiredViewAsType(source, R.id.page_layout, "field 'pageLayout'", ConstraintLayout.class);
    // The back button is bound for its click only, with no activity field, so only this binding
    // holds a reference to it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileCommentsActivity target = this.target;
    // A second unbind() call on the same binding fails here instead of touching views that have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views past their lifetime; only views
    // that had a matching field are cleared here.
    target.noCommentLayout = null;
    target.commentsPrivateLayout = null;
    target.commentStatusToggle = null;
    target.publicCommentStatusTv = null;
    target.beFirstTv = null;
    target.commentsRecyclerView = null;
    target.inputET = null;
    target.sendBtn = null;
    target.uploadingCommentProgressBar = null;
    target.spinKitView = null;
    target.replyLayout = null;
    target.replyCloseBtn = null;
    target.replyText = null;
    target.emojiLayout = null;
    target.emojiImageView = null;
    target.pageLayout = null;

    commentStatusToggleView.setOnClickListener(null);
    commentStatusToggleView = null;
    ((TextView) inputETView).removeTextChangedListener(inputETTextWatcher);
    inputETTextWatcher = null;
    inputETView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    replyCloseBtnView.setOnClickListener(null);
    replyCloseBtnView = null;
    emojiImageViewView.setOnClickListener(null);
    emojiImageViewView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
