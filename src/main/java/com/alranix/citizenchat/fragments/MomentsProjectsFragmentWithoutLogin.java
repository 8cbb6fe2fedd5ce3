/*
 * Shows moments to a user who is not logged in, inside a frame that holds a
 * DailyMomentsUsersFragment. On view creation, a stored access token lets it place the moments
 * fragment at once. Without one, it first POSTs to an auth endpoint, saves the returned
 * access_token through PrefManager and then places the fragment. The video and selfie tabs
 * highlight themselves and either tell the shown fragment to load that kind of moment, or recreate
 * it with a flag, or retry the token request if no fragment exists yet. While started, it listens
 * on EventBus for grid/list toggles to show or hide the grid button.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.events.GridListToggleEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layout-bound host for the moments list, with tab selection and token bootstrap.
 */
public class MomentsProjectsFragmentWithoutLogin extends Fragment {




    /**
     * The fields below are filled by ButterKnife.bind in onCreateView and are valid only after it
     * runs.
     */
    FragmentActivity context;
    PrefManager prefManager;
    @BindView(R.id.frame_layout) FrameLayout frame_layout;
    /**
     * Set only by populateFragment; null until a token is available, which the tab handlers treat
     * as a signal to request one.
     */
    DailyMomentsUsersFragment dailyMomentsUsersFragment;
    View view;

    @BindView(R.id.swap_to_grid)
    ImageView swapToGrid;

    private FragmentManager fragmentManager;
    @BindView(R.id.selfie_btn)
    TextView selfieTv;
    @BindView(R.id.video_btn)
    TextView tvVideo;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container; Fragment attaches the returned
        // view itself.
        view = inflater.inflate(R.layout.fragment_moments_projects,container,false);
        ButterKnife.bind(this,view);
        prefManager = PrefManager.getInstance();
        // The activity's fragment manager is used both for lookups in the tab handlers and for the
        // replace transactions.
        fragmentManager = getActivity().getSupportFragmentManager();

        // With a token already stored, no network call is made; otherwise the moments list appears
        // only after getAuthToken succeeds.
        if (prefManager.getAccessToken() != null){
            populateFragment();
        }else {
            getAuthToken();
        }

        // The video tab starts highlighted; the first fragment gets only the isFromMomentsProjects
        // flag, not isfromvideo.
        tvVideo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_selected));
        selfieTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_unselected));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids EventBus's error on registering the same subscriber twice when onStart
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering here means grid/list events are ignored while the fragment is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Subscribe
    public void Event(GridListToggleEvent gridListToggleEvent){
        // When the grid is shown, the swap-to-grid button is hidden; for example an event with
        // isShowGrid true leaves swapToGrid GONE.
        if (gridListToggleEvent.isShowGrid()){
            swapToGrid.setVisibility(View.GONE);
        }else {
           swapToGrid.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.video_btn)
    public void videoClicked(){

        tvVideo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_selected));
        selfieTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_unselected));

        // The highlight changes before the load, so the tab looks selected even if the token
        // request below starts instead.
        videobtnClicked();

    }
    public void videobtnClicked(){
        // If the frame already shows the moments fragment it is reused; otherwise it is placed
        // again with isfromvideo set.
        if (fragmentManager.findFragmentById(R.id.frame_layout) instanceof DailyMomentsUsersFragment){
            dailyMomentsUsersFragment.loadvideoMoments();}
        else {
            // No fragment yet means no token was obtained; a new request is sent, and on success
            // populateFragment places the fragment without the video flag.
            if (dailyMomentsUsersFragment == null) {
                getAuthToken();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isfromvideo",true);
            setDefaultFragment(dailyMomentsUsersFragment,bundle);
        }

    }

    public void selfiebtnClicked(){
        // Mirror of videobtnClicked with isfromselfie and loadselfieMoments.
        if (!(fragmentManager.findFragmentById(R.id.frame_layout) instanceof DailyMomentsUsersFragment)) {
            if (dailyMomentsUsersFragment == null) {
                getAuthToken();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isfromselfie", true);
            setDefaultFragment(dailyMomentsUsersFragment, bundle);
        } else{
            dailyMomentsUsersFragment.loadselfieMoments();
        }
    }

    @OnClick(R.id.selfie_btn)
    public void selfieClicked(){
        selfieTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_selected));
        tvVideo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_unselected));

        selfiebtnClicked();
    }

    // Requests an access token for a user who is not logged in, then shows the moments list.
    private void getAuthToken() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject js = new JSONObject();

            try {

                // The body carries only oauthStatus set to withouttoken; a JSONException here is
                // printed and the request is still sent.
                js.put("oauthStatus", "withouttoken");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://auth.example/api/admin/login/v1", js, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // On success, the response's data object is read. If it has no access_token,
                    // nothing is shown and no error appears. A missing data object throws
                    // JSONException, which is printed.
                    System.out.println("JSONObject  "+ js);

                    JSONObject jsonObject = response.getJSONObject("data");
                    if (jsonObject.has("access_token")){
                        prefManager.setAccessToken(jsonObject.getString("access_token"));
                        populateFragment();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast is shown only while the fragment is attached, since the response can
                // arrive after the user has left.
                if (isAdded() && getActivity() != null) {
                    Toast.makeText(getActivity(), "Could not load moments. Tap the video tab to try again.", Toast.LENGTH_LONG).show();
                }
            }
        })
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // These headers replace Volley's defaults for this request, so only
                    // Content-Type is sent from here.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Each call creates a new fragment instance and replaces whatever the frame held.
     */
    private void populateFragment() {
        dailyMomentsUsersFragment = new DailyMomentsUsersFragment();
        setDefaultFragment(dailyMomentsUsersFragment);
    }
    private void setDefaultFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromMomentsProjects", true);
        // The arguments replace any bundle the fragment had, so only isFromMomentsProjects is set
        // here.
        fragment.setArguments(bundle);

        try {
                // The replace is skipped when the fragment is detached. commitAllowingStateLoss
                // lets it run after state has been saved, at the cost of that change possibly
                // being lost.
                if(isAdded() && getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss();
                }
            }catch (IllegalStateException e) {
                e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setDefaultFragment(Fragment fragment, Bundle bundle) {
        // The caller's bundle keeps its tab flag and gains isFromMomentsProjects, then becomes the
        // fragment's arguments.
        bundle.putBoolean("isFromMomentsProjects", true);
        fragment.setArguments(bundle);

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the superclass; this fragment does not act on it.
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
    }


    /**
     * Nothing is written into outState, so no state from this fragment is saved across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
