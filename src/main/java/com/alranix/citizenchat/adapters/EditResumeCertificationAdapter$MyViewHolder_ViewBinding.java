/*
 * Connects a certification holder's name text, year text and delete icon to the views in its item
 * layout, and clears them on unbind. The holder's fields must be bound this way before
 * onBindViewHolder writes text into them.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EditResumeCertificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EditResumeCertificationAdapter.MyViewHolder target;

  public EditResumeCertificationAdapter$MyViewHolder_ViewBinding(
      EditResumeCertificationAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // labels the error when a view is missing from the layout.
    target.certify = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'certify'", TextView.class);
    target.certify_year = Utils.findRequiredViewAsType(source, R.id.tv_certify_year, "field 'certify_year'", TextView.class);
    target.certificate_delete_img = Utils.findRequiredViewAsType(source, R.id.certificate_delete_img, "field 'certificate_delete_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditResumeCertificationAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certify = null;
    target.certify_year = null;
    target.certificate_delete_img = null;
  }
}
