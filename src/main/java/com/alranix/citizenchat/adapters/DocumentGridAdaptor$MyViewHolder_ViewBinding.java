/*
 * Binds DocumentGridAdaptor.MyViewHolder to one grid cell. The constructor resolves the preview
 * image and the file name, date, size and file type views by id, each required to exist with that
 * type, and stores them in the holder's public fields. unbind() clears the target reference and
 * all five fields once; a second call throws IllegalStateException because target is already null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DocumentGridAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private DocumentGridAdaptor.MyViewHolder target;

  public DocumentGridAdaptor$MyViewHolder_ViewBinding(DocumentGridAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'image'", ImageView.class);
    target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_Tv, "field 'sizeTv'", TextView.class);
    target.fileTypeTv = Utils.findRequiredViewAsType(source, R.id.file_type_tv, "field 'fileTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentGridAdaptor.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.fileNameTv = null;
    target.dateTv = null;
    target.sizeTv = null;
    target.fileTypeTv = null;
  }
}
