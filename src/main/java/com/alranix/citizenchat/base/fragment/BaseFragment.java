package com.alranix.citizenchat.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the shop's fragments.
 */
public class BaseFragment extends Fragment {
}
