/*
 * Shows a titleless yes/no dialog built from the location_popup layout. "Yes" calls the listener's
 * onYESClicked and then closes the dialog. "No" only closes it and does not call the listener.
 * Click bindings exist only after onCreate, which runs when the dialog is first shown.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CompanyAboutEditFragment;

public class LocationDialog extends Dialog {
  public Context context;
  /**
   * Static, so each new dialog's constructor replaces the value seen by every instance.
   */
  static CompanyAboutEditFragment companyAboutEditFragment;

  public interface LocatioupdateListener {
    public void onYESClicked();

    public void onNoclicked();
  }

  LocatioupdateListener locatioupdateListener;

  public LocationDialog(Context a, CompanyAboutEditFragment companyAboutEditFragment, LocatioupdateListener locatioupdateListener) {
    super(a);
    this.context = a;
    this.companyAboutEditFragment = companyAboutEditFragment;
    this.locatioupdateListener = locatioupdateListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.location_popup);
    ButterKnife.bind(this);

  }

  @OnClick(R.id.btn_yes)
  public void onYESclicked() {
    // The listener is called before dismiss, so it runs while the dialog is still on screen.
    locatioupdateListener.onYESClicked();
    dismiss();
  }

  @OnClick(R.id.btn_no)
  public void onNOclicked() {
    dismiss();
  }
}
