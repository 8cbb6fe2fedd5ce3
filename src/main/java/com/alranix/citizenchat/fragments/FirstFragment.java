/*
 * Shows a single button that opens ConnectActivity. It uses the platform android.app.Fragment. The
 * RelativeLayout is bound through ButterKnife as the snackbar anchor, while the button is found
 * with findViewById.
 */
package com.alranix.citizenchat.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.ConnectActivity;
import com.alranix.citizenchat.utils.SnackBarUtil;

public class FirstFragment extends Fragment {

    Button firstButton;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    SnackBarUtil snackBarUtil;

    View view;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@ First Fraggy");
        view = inflater.inflate(R.layout.fragment_first, container, false);
        // Binding happens before the listener is set, so relativelayout is ready whenever the
        // snackbar is shown.
        ButterKnife.bind(this, view);

        firstButton = view.findViewById(R.id.firstButton);
        // Set an onClick listener
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySnackBarUtil("First Fragment");
                // Starts ConnectActivity with ACTION_VIEW. overridePendingTransition(0, 0) right
                // after startActivity turns off the window animation for this switch.
                Intent regActivity = new Intent(getActivity(), ConnectActivity.class);
                regActivity.setAction(Intent.ACTION_VIEW);
                startActivity(regActivity);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        return view;
    }


    private void displaySnackBarUtil(String displayMessage) {
        snackBarUtil = new SnackBarUtil(getActivity(), relativelayout, displayMessage);
    }


}
