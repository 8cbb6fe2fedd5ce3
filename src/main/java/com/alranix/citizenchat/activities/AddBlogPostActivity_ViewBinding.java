/*
 * Attaches AddBlogPostActivity's views and click handlers for ButterKnife, and detaches them again
 * in unbind. The constructor looks up each required view in the source tree and casts it into an
 * activity field. It wires the header image, the update-image text, the post button and the close
 * button to activity methods. unbind reverses this and may succeed only once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class AddBlogPostActivity_ViewBinding implements Unbinder {
  private AddBlogPostActivity target;

  /**
   * Each ...ClickTarget field keeps the view whose listener unbind must remove, separately from
   * the activity field that may hold the same view.
   */
  private View headerImageClickTarget;

  private View postBtnClickTarget;

  private View updateImageClickTarget;

  /**
   * The close button has no activity field, so this is the only reference through which unbind can
   * remove its listener.
   */
  private View closeBtnClickTarget;

  public AddBlogPostActivity_ViewBinding(AddBlogPostActivity target) {
    // Binding against the window's decor view lets the lookups reach any id in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddBlogPostActivity_ViewBinding(final AddBlogPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description string when the
    // id is absent or the view has another type, so a layout without one of these ids fails at
    // bind time.
    target.descriptionCountTv = Utils.findRequiredViewAsType(source, R.id.description_count, "field 'descriptionCountTv'", TextView.class);
    target.titleCountTv = Utils.findRequiredViewAsType(source, R.id.title_count, "field 'titleCountTv'", TextView.class);
    target.profileProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'profileProgressBar'", RingProgressBar.class);
    // The view is found once and then cast, so the same instance is both stored in headerImage and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.header_image, "field 'headerImage' and method 'sendMedia'");
    target.headerImage = Utils.castView(view, R.id.header_image, "field 'headerImage'", ImageView.class);
    headerImageClickTarget = view;
    // DebouncingOnClickListener drops a tap that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap does not run sendMedia twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMedia();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.post_to_profile, "field 'postBtn' and method 'addBlogPostClicked'");
    target.postBtn = Utils.castView(view, R.id.post_to_profile, "field 'postBtn'", TextView.class);
    postBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBlogPostClicked();
      }
    });
    // Tapping the update text runs the same sendMedia handler as tapping the header image.
    view = Utils.findRequiredView(source, R.id.update_header_image, "field 'updateImage' and method 'sendMedia'");
    target.updateImage = Utils.castView(view, R.id.update_header_image, "field 'updateImage'", TextView.class);
    updateImageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMedia();
      }
    });
    target.addBlogActivityLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'addBlogActivityLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    closeBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddBlogPostActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of
    // dereferencing click targets that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionCountTv = null;
    target.titleCountTv = null;
    target.profileProgressBar = null;
    target.headerImage = null;
    target.titleText = null;
    target.postBtn = null;
    target.updateImage = null;
    target.addBlogActivityLayout = null;

    // Removing each listener drops the anonymous class that captured the final target, so the
    // views no longer reach the activity through it.
    headerImageClickTarget.setOnClickListener(null);
    headerImageClickTarget = null;
    postBtnClickTarget.setOnClickListener(null);
    postBtnClickTarget = null;
    updateImageClickTarget.setOnClickListener(null);
    updateImageClickTarget = null;
    closeBtnClickTarget.setOnClickListener(null);
    closeBtnClickTarget = null;
  }
}
