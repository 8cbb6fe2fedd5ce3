/*
 * Binds a CovidMainFragment to its layout. The constructor looks up the two cards and eight other
 * views by id, stores them in the fragment's fields, and sends card taps through debounced
 * listeners to takeTestCardClicked and infoCardClicked. unbind may run once: it nulls those ten
 * fields and removes both listeners, and a second call throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CovidMainFragment_ViewBinding implements Unbinder {
  private CovidMainFragment target;

  /**
   * Kept only so unbind can remove the listeners from the two cards.
   */
  private View view7f0a0e29;

  private View view7f0a07f7;

  /**
   * Every id must exist in source with a matching type, or the lookup throws; the quoted field and
   * method names appear only in that error.
   */
  public CovidMainFragment_ViewBinding(final CovidMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.take_test_card, "field 'takeTestCard' and method 'takeTestCardClicked'");
    target.takeTestCard = Utils.castView(view, R.id.take_test_card, "field 'takeTestCard'", CardView.class);
    view7f0a0e29 = view;
    // Debounced, so a quick double tap on the card runs takeTestCardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeTestCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_card, "field 'infoCard' and method 'infoCardClicked'");
    target.infoCard = Utils.castView(view, R.id.info_card, "field 'infoCard'", CardView.class);
    view7f0a07f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoCardClicked();
      }
    });
    target.covidTitleTv = Utils.findRequiredViewAsType(source, R.id.covid_title_tv, "field 'covidTitleTv'", TextView.class);
    target.covidSubtitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'covidSubtitleTv'", TextView.class);
    target.qaTitleTv = Utils.findRequiredViewAsType(source, R.id.qa_title_tv, "field 'qaTitleTv'", TextView.class);
    target.qaSubtitleTv = Utils.findRequiredViewAsType(source, R.id.qa_sub_title_tv, "field 'qaSubtitleTv'", TextView.class);
    target.questionsSpinKitView = Utils.findRequiredViewAsType(source, R.id.questions_spin_kit, "field 'questionsSpinKitView'", SpinKitView.class);
    target.faqSpinKitView = Utils.findRequiredViewAsType(source, R.id.faq_spin_kit, "field 'faqSpinKitView'", SpinKitView.class);
    target.questionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.questions_recyclerview, "field 'questionsRecyclerView'", RecyclerView.class);
    target.faqRecyclerView = Utils.findRequiredViewAsType(source, R.id.info_recyclerview, "field 'faqRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CovidMainFragment target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeTestCard = null;
    target.infoCard = null;
    target.covidTitleTv = null;
    target.covidSubtitleTv = null;
    target.qaTitleTv = null;
    target.qaSubtitleTv = null;
    target.questionsSpinKitView = null;
    target.faqSpinKitView = null;
    target.questionsRecyclerView = null;
    target.faqRecyclerView = null;

    // Each listener captures target, so it is removed before the view reference is cleared.
    view7f0a0e29.setOnClickListener(null);
    view7f0a0e29 = null;
    view7f0a07f7.setOnClickListener(null);
    view7f0a07f7 = null;
  }
}
