/*
 * Shows a title-less dialog with the citizen_of_month_alert layout that closes on back press, a
 * touch outside or the close icon. The second constructor also stores a context and a
 * CitizenMonthclickListener.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class CitizenOfMonthAlert extends Dialog {
    Context context;
    CitizenMonthclickListener citizenMonthclickListener;

    public CitizenOfMonthAlert(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public CitizenOfMonthAlert(@NonNull Context context, CitizenMonthclickListener citizenMonthclickListener) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.citizenMonthclickListener = citizenMonthclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.citizen_of_month_alert);
        ButterKnife.bind(this);

    }

    /**
     * ButterKnife.bind in onCreate attaches this to close_icon, so it responds only after the
     * dialog has been created.
     */
    @OnClick(R.id.close_icon)
    public void onCloseClicked() {
        dismiss();

    }


    /**
     * Both listener interfaces here declare no methods.
     */
    public interface CitizenMonthclickListener {
    }

    public interface RecentClickListener {
    }
}
