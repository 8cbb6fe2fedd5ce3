/*
 * Shows a confirmation dialog that reuses the sign-out popup layout but replaces its text with the
 * recommendation toggle-off message. Pressing the confirm button calls the supplied listener and
 * then dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.SettingsActivity;

public class RecommendationTogglePopup  extends Dialog {

    @BindView(R.id.ed_signoutText)
    TextView dialoguetxt;
    RecommendationTogglePopupClickListener recommendationTogglePopupClickListener;

    SettingsActivity settingsActivity;

    /**
     * The listener is only stored here and is called on confirm, so it must not be null.
     */
    public RecommendationTogglePopup(Context a, RecommendationTogglePopupClickListener recommendationTogglePopupClickListener) {
        super(a);
        this.recommendationTogglePopupClickListener = recommendationTogglePopupClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_signout_popup);
        ButterKnife.bind(this);
        // Runs after binding, so it overwrites the text the shared layout provides.
        dialoguetxt.setText(getContext().getString(R.string.recommendation_toggleoff_dialogue));

    }

    @OnClick(R.id.btn_confirm)
    public void loginclicked() {
        // The callback runs before dismiss, so the listener still sees the dialog showing.
        recommendationTogglePopupClickListener.onConfirmrecommendationtoggle();
        dismiss();
    }
    /**
     * Implemented by the caller to act when the user confirms turning recommendations off.
     */
    public interface RecommendationTogglePopupClickListener{
        void onConfirmrecommendationtoggle();
    }

}
