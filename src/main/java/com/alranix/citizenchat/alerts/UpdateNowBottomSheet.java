/*
 * Bottom sheet offering an optional app update. onCreate applies the sheet theme; onCreateView
 * inflates the layout, binds the annotated fields and click methods through ButterKnife, takes the
 * hosting activity as context and shows the "update_message" argument when present. The update
 * button opens the app's store page and then dismisses; the remind-later handler only dismisses.
 */
package com.alranix.citizenchat.alerts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alranix.citizenchat.R;

/**
 * Optional update prompt that NavigationActivity shows when the remote update_info offers a
 * version that is not forced. The message comes in the "update_message" argument; "remind me
 * later" only closes the sheet.
 */
public class UpdateNowBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.update_btn)
    Button updateBtn;
    @BindView(R.id.message_tv)
    TextView updateInfoTv;
    @BindView(R.id.remind_later_tv)
    TextView remindMeLaterTv;
    Context context;
    View view;

    /**
     * Public no-argument constructor so the framework can re-create the fragment after a
     * configuration change; in that case context comes only from onCreateView.
     */
    public UpdateNowBottomSheet() {
    }

    /**
     * The context given here is replaced by getActivity() in onCreateView, so the activity is what
     * the click handler uses.
     */
    public UpdateNowBottomSheet(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the sheet's dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bottomsheet_update_now, container, false);
        // Binding after inflation fills the three fields and attaches the two click handlers
        // through the matching _ViewBinding class.
        ButterKnife.bind(this, view);
        context = getActivity();
        // NavigationActivity sets the arguments right after show(), before the view is created.
        Bundle args = getArguments();
        // A missing bundle or a null message leaves the layout's default text.
        if (args != null && args.getString("update_message") != null) {
            updateInfoTv.setText(args.getString("update_message"));
        }
        return view;
    }

    @OnClick(R.id.update_btn)
    public void updateBtnClicked() {
        // context was assigned in onCreateView, and clicks can only arrive after that view exists.
        final String appPackageName = context.getPackageName();
        try {
            // First tries the store app's market scheme; if no activity handles it, the
            // ActivityNotFoundException branch opens the web store page for the same package id
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        dismiss();
    }

    @OnClick(R.id.remind_later_tv)
    public void remindMeLaterClicked() {
        dismiss();
    }
}
