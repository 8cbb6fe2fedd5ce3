/*
 * Shows the country_list_bottomsheet layout in a Material bottom sheet dialog. onCreate only
 * defers to the superclass. The view is inflated with attachToRoot false, because the dialog
 * attaches it itself.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alranix.citizenchat.R;

public class CountryListBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.country_list_bottomsheet, container, false);
    }
}
