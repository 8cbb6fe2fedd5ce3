/*
 * Connects SignUpUserDetailsActivity's bound fields and handlers to real views. The constructor
 * looks up each view under the given root, assigns the activity's fields, adds debounced click
 * listeners for the photo, city, next, info, down-arrow and optional back views, and adds
 * TextWatchers that forward every edit of the name and user ID fields. It keeps references to
 * every view that got a listener so unbind can detach exactly those listeners and null the fields.
 * Binding must happen once per unbind; a second unbind throws.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class SignUpUserDetailsActivity_ViewBinding implements Unbinder {
  private SignUpUserDetailsActivity target;

  private View view2131364584;

  private View view2131362454;

  private View view2131364312;
  private TextWatcher view2131364312TextWatcher;

  private View view2131364364;

  private View view2131363733;

  private View view2131366265;
  private TextWatcher view2131366265TextWatcher;

  private View view2131362127;

  private View view2131363036;

  public SignUpUserDetailsActivity_ViewBinding(SignUpUserDetailsActivity target) {
    // Uses the window's decor view as the root, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpUserDetailsActivity_ViewBinding(final SignUpUserDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imagecamera = Utils.findRequiredViewAsType(source, R.id.imagecamera, "field 'imagecamera'", ImageView.class);
    // A single lookup supplies both the field and the click target; castView fails with this
    // description if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.photoimageView, "field 'uploadphotoCircular' and method 'sendMedia'");
    target.uploadphotoCircular = Utils.castView(view, R.id.photoimageView, "field 'uploadphotoCircular'", CircleImageView.class);
    view2131364584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMedia();
      }
    });
    // Tapping the city text and tapping down_arrow both call cityResidenceClicked, so the two
    // views trigger the same action.
    view = Utils.findRequiredView(source, R.id.city_residence_tv, "field 'cityResidenceTv' and method 'cityResidenceClicked'");
    target.cityResidenceTv = Utils.castView(view, R.id.city_residence_tv, "field 'cityResidenceTv'", TextView.class);
    view2131362454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
    // Every edit of name_et calls onCityTextChange, whatever the edit is; only the onTextChanged
    // callback forwards.
    view = Utils.findRequiredView(source, R.id.name_et, "field 'username' and method 'onCityTextChange'");
    target.username = Utils.castView(view, R.id.name_et, "field 'username'", EditText.class);
    view2131364312 = view;
    view2131364312TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCityTextChange();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131364312TextWatcher);
    // Views bound with findRequiredViewAsType get a field only and no listener, so unbind only
    // nulls them.
    target.registrationActivity = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'registrationActivity'", ConstraintLayout.class);
    target.profileProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'profileProgressBar'", RingProgressBar.class);
    // next_btn is bound as an ImageButton and calls applybtnclicked on a debounced click.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'registerBtn' and method 'applybtnclicked'");
    target.registerBtn = Utils.castView(view, R.id.next_btn, "field 'registerBtn'", ImageButton.class);
    view2131364364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applybtnclicked();
      }
    });
    target.authLoader = Utils.findRequiredViewAsType(source, R.id.auth_loader, "field 'authLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_info, "field 'img_info' and method 'onInfoClicked'");
    target.img_info = Utils.castView(view, R.id.img_info, "field 'img_info'", ImageView.class);
    view2131363733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    target.suggestedUserid = Utils.findRequiredViewAsType(source, R.id.tv_suggestedUserid, "field 'suggestedUserid'", TextView.class);
    // Every edit of userid_et calls onuserIDCheck, so the check runs once per keystroke.
    view = Utils.findRequiredView(source, R.id.userid_et, "field 'useridName' and method 'onuserIDCheck'");
    target.useridName = Utils.castView(view, R.id.userid_et, "field 'useridName'", EditText.class);
    view2131366265 = view;
    view2131366265TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onuserIDCheck();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131366265TextWatcher);
    target.IDavailable = Utils.findRequiredViewAsType(source, R.id.tv_IDavailable, "field 'IDavailable'", TextView.class);
    target.IDNotavailaible = Utils.findRequiredViewAsType(source, R.id.tv_IDNotavailaible, "field 'IDNotavailaible'", TextView.class);
    // back_btn is optional: plain findViewById may return null, and the listener and stored
    // reference are set only when the view exists, so layouts without it still bind.
    view = source.findViewById(R.id.back_btn);
    if (view != null) {
      view2131362127 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backpressed();
        }
      });
    }
    // down_arrow is looked up only as a click target and has no matching field.
    view = Utils.findRequiredView(source, R.id.down_arrow, "method 'cityResidenceClicked'");
    view2131363036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpUserDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagecamera = null;
    target.uploadphotoCircular = null;
    target.cityResidenceTv = null;
    target.username = null;
    target.registrationActivity = null;
    target.profileProgressBar = null;
    target.registerBtn = null;
    target.authLoader = null;
    target.img_info = null;
    target.suggestedUserid = null;
    target.useridName = null;
    target.IDavailable = null;
    target.IDNotavailaible = null;

    // Each click listener and text watcher is removed before its reference is dropped, so the
    // views stop calling into the activity.
    view2131364584.setOnClickListener(null);
    view2131364584 = null;
    view2131362454.setOnClickListener(null);
    view2131362454 = null;
    ((TextView) view2131364312).removeTextChangedListener(view2131364312TextWatcher);
    view2131364312TextWatcher = null;
    view2131364312 = null;
    view2131364364.setOnClickListener(null);
    view2131364364 = null;
    view2131363733.setOnClickListener(null);
    view2131363733 = null;
    ((TextView) view2131366265).removeTextChangedListener(view2131366265TextWatcher);
    view2131366265TextWatcher = null;
    view2131366265 = null;
    // This null check matches the optional back_btn lookup; the other views were required, so
    // their references are always set.
    if (view2131362127 != null) {
      view2131362127.setOnClickListener(null);
      view2131362127 = null;
    }
    view2131363036.setOnClickListener(null);
    view2131363036 = null;
  }
}
