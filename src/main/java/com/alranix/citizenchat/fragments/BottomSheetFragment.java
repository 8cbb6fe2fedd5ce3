/*
 * Gives the app's bottom sheets a shared BottomSheetDialogFragment base that adds only the public
 * no-argument constructor fragment recreation requires.
 */
package com.alranix.citizenchat.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Common base of the app's bottom sheets. Subclasses set their style in onCreate, inflate their
 * own layout in onCreateView and read their options from getArguments.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    public BottomSheetFragment() {
    }
}
