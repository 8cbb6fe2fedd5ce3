/*
 * Connects MomentUserHrDialogFragment's annotated view fields to the views of an inflated layout
 * and releases them later. The constructor looks up each id in the source view and casts it to the
 * field's type; a missing view or a wrong type fails at once with an exception naming the field.
 * unbind sets every field to null so the fragment keeps no view references, and it may be called
 * only once per binding.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MomentUserHrDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private MomentUserHrDialogFragment target;

  @UiThread
  public MomentUserHrDialogFragment_ViewBinding(MomentUserHrDialogFragment target, View source) {
    this.target = target;

    // Writes the fragment's package-private fields directly, so this class must stay in the
    // fragment's package.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
    target.likesImg = Utils.findRequiredViewAsType(source, R.id.likes_img_dummy, "field 'likesImg'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img_dummy, "field 'shareImg'", ImageView.class);
    target.seeAllDummy = Utils.findRequiredViewAsType(source, R.id.seealldummy, "field 'seeAllDummy'", ImageView.class);
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.tagHRUSER = Utils.findRequiredViewAsType(source, R.id.tagHRUSER, "field 'tagHRUSER'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likes_count_tv, "field 'likesCount'", TextView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.share_count_tv, "field 'shareCount'", TextView.class);
    target.uploadedImage = Utils.findRequiredViewAsType(source, R.id.uploaded_img, "field 'uploadedImage'", ImageView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentUserHrDialogFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.timeStamp = null;
    target.likesImg = null;
    target.shareImg = null;
    target.seeAllDummy = null;
    target.connectBtn = null;
    target.txtPlace = null;
    target.tagHRUSER = null;
    target.clearBtn = null;
    target.likesCount = null;
    target.shareCount = null;
    target.uploadedImage = null;
    target.premiumProfileImageView = null;
  }
}
