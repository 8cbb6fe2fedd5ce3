/*
 * Bottom sheet dialog fragment that inflates fragment_migrate_info and binds its close button
 * through ButterKnife, which routes the click to dismiss().
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alranix.citizenchat.R;

/**
 * Bottom sheet shown over EmailMobileMappingActivity, telling an email user that the account now
 * signs in with a mobile number. Its only action is closing it.
 */
public class MigrateInfoFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_migrate_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.close_btn)
    public void onCloseButtonClicked() {
        // dismiss() removes the sheet and its dialog; nothing is passed back to the host screen.
        dismiss();
    }
}
