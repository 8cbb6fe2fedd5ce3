/*
 * Connects a CertificationAdapter.MyViewHolder to its item view. The constructor finds the text
 * views tv_certificate and tv_certify_year and assigns them to certify and certify_year; unbind
 * nulls both fields.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CertificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CertificationAdapter.MyViewHolder target;

  @UiThread
  public CertificationAdapter$MyViewHolder_ViewBinding(CertificationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.certify = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'certify'", TextView.class);
    target.certify_year = Utils.findRequiredViewAsType(source, R.id.tv_certify_year, "field 'certify_year'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certify = null;
    target.certify_year = null;
  }
}
