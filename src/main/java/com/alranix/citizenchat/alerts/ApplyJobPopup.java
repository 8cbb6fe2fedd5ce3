/*
 * Shows the apply-job layout as an untitled dialog whose confirm button only dismisses it.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.UserJobDescription;

public class ApplyJobPopup extends Dialog {
  /**
   * Static, so each construction overwrites a single value shared by all instances.
   */
  static UserJobDescription userJobDescription;
    public ApplyJobPopup(Context context, UserJobDescription userJobDescription) {
        super(context);
        ApplyJobPopup.userJobDescription = userJobDescription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.apply_job_popup);
        ButterKnife.bind(this);
    }

  /**
   * Bound to the confirm button; it closes the dialog without further action.
   */
  @OnClick(R.id.btn_confirm)
  public void loginclicked() {
        dismiss();

  }
}
