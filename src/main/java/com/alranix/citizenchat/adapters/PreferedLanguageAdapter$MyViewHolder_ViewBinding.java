/*
 * Connects a language row holder to its views: the constructor looks up three views by id in the
 * row view and stores them in the holder's fields, and unbind sets those fields back to null. The
 * stored target is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PreferedLanguageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PreferedLanguageAdapter.MyViewHolder target;

  public PreferedLanguageAdapter$MyViewHolder_ViewBinding(PreferedLanguageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.languagename = Utils.findRequiredViewAsType(source, R.id.tvLanguageName, "field 'languagename'", TextView.class);
    target.languageSpecificNameTv = Utils.findRequiredViewAsType(source, R.id.tv_lang_specific_name, "field 'languageSpecificNameTv'", TextView.class);
    target.selectedlanguagemark = Utils.findRequiredViewAsType(source, R.id.selectedlanguagemark, "field 'selectedlanguagemark'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreferedLanguageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languagename = null;
    target.languageSpecificNameTv = null;
    target.selectedlanguagemark = null;
  }
}
