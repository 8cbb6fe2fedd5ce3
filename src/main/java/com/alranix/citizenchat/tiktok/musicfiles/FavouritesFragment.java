/*
 * Shows a paged, searchable list of favourite music files, lets the user preview a track and
 * toggles a file's favourite state on the server. onCreateView binds the views, takes an
 * activity-scoped FavouriteMusicViewModel, starts the first fetch and observes two LiveData
 * streams: the list, which builds a new adapter whenever page 1 arrives and submits a copy on
 * every change, and a status that switches between the loader, the list and the empty message.
 * Search typing is debounced on a Timer thread and then handed back to the UI thread. One
 * MediaPlayer is held at a time, and currentPlayingPosition tells the play and pause icon payloads
 * which row to update.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicFile;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.tiktok.viewmodels.FavouriteMusicViewModel;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FavouritesFragment extends Fragment implements MusicListAdapter.MusicSelectionListener,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.empty_msg)
    TextView empty_msg;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rebuilt in each initializeRecyclerView call; its onLoadMore shows the footer progress bar
     * and asks the ViewModel for the next page.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.loader_group)
    Group loaderGroup;

    @BindView(R.id.music_recyclerview)
    RecyclerView nearme_recyclerview;
    JSONObject searchParameter;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.filter_search_card)
    CardView searchFilterView;
    @BindView(R.id.search_people)
    EditText searchFriends;
    FavouriteMusicViewModel nearbyUsersViewModel;
    MusicListAdapter citizensListViewAdapter;
    /**
     * Becomes true the first time a non-empty list is delivered and is not set back to false in
     * this class.
     */
    boolean isRetry = false;
    PrefManager prefManager;
    @BindView(R.id.constraintlayout1)
    ConstraintLayout constraintlayout1;
    View view;
    /**
     * Null when no track is loaded; releaseMediaPlayer nulls it after releasing, so every null
     * check here means "nothing loaded".
     */
    MediaPlayer mediaPlayer;
    SnackBarUtil snackBarUtil;
    /**
     * Stays -1 until the first play. It is not reset when a player is released, so it still names
     * the last row played; pausePlayer is a no-op then because the player is null.
     */
    int currentPlayingPosition = -1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        ButterKnife.bind(this, view);
        // The PrefManager singleton is fetched once and kept if the view is created again.
        if(prefManager==null){
            prefManager = PrefManager.getInstance();
        }

        // Pull-to-refresh starts disabled and is switched on only when the search box is cleared
        // while a latitude is stored.
        swipeRefreshLayout.setEnabled(false);
        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getActivity(),R.drawable.ic_search_blue), null);


        // Scoped to the activity, so the list and its paging state outlive this fragment's view
        // and are shared with anything else that obtains this ViewModel from the same activity.
        nearbyUsersViewModel = ViewModelProviders.of(getActivity()).get(FavouriteMusicViewModel.class);
        // init runs before the first fetch so the fetch has its LiveData to publish into.
        nearbyUsersViewModel.init();
        nearbyUsersViewModel.fetchAllMusicFiles();



        // Create the observer which updates the UI.
        Observer<List<MusicFile>> nearbyUsersObserver =
                new Observer<List<MusicFile>>() {
                    @Override
                    public void onChanged(@Nullable List<MusicFile> newData) {
                        // Only a non-empty delivery sets isRetry; an empty list leaves it as it
                        // was.
                        if(newData.size()!=0){
                            isRetry = true;
                        }
                        Log.e(getTag(),"HITRETRY TRUE");
                        // Page 1 means a new result set (first load, refresh or new search), so a
                        // new adapter and scroll listener replace the old ones; later pages reuse
                        // the current adapter.
                        if(nearbyUsersViewModel.getPaginationNumber()==1)
                        {
                            initializeRecyclerView();
                        }

                        if(citizensListViewAdapter!=null){
                            // A fresh ArrayList is submitted each time, so the adapter never holds
                            // the same list instance the ViewModel keeps.
                            citizensListViewAdapter.submitList(new ArrayList<MusicFile>(newData));
                        }

                    }
                };
        nearbyUsersViewModel.getMusicList().observe(this, nearbyUsersObserver);

        Observer<FavouriteMusicViewModel.STATUS> statusObserver =
                new Observer<FavouriteMusicViewModel.STATUS>() {
                    @Override
                    public void onChanged(@Nullable FavouriteMusicViewModel.STATUS newData) {
                        // A status other than these three leaves the views as they are.
                        switch(newData){
                            case LOADING:
                                initiateLoders();
                                break;
                            case LOADED:
                                onSuccessResponse();
                                break;
                            case NODATA:
                                noUsersResponse();
                                break;

                        }

                    }
                };
        nearbyUsersViewModel.getLoadingStatus().observe(this,statusObserver);
        LoggerHelper.e("peoplenearme:","onCreateView");

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                // The data is cleared before the fetch so the reply is handled as a new first
                // page.
                nearbyUsersViewModel.resetData();
                nearbyUsersViewModel.fetchAllMusicFiles();

            }
        });

        searchFriends.addTextChangedListener(new TextWatcher() {

            // Each edit cancels the pending timer and schedules a new one, so onSearchInputChanged
            // runs only 500 ms after the last change. Typing "abc" within 300 ms gives one search,
            // not three.
            private Timer timer=new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                // A cancelled Timer cannot take new tasks, so a new Timer is created for every
                // edit.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                onSearchInputChanged();
                            }
                        },
                        DELAY

                );
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        return view;

    }

    /**
     * Keeps only the latest SnackBarUtil, built over constraintlayout1 with the given message.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout1, message);
    }

    /**
     * Handles LOADED: hides both loaders, shows the list and stops the refresh spinner.
     */
    public void onSuccessResponse() {

        loaderGroup.setVisibility(View.GONE);
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();

        nearme_recyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Handles NODATA. If items are already listed (for example, a later page came back empty), the
     * list stays and only the footer progress bar is hidden; otherwise the ViewModel's error
     * message replaces the list.
     */
    public void noUsersResponse() {

        if(nearbyUsersViewModel.getMusicList().getValue()!=null && nearbyUsersViewModel.getMusicList().getValue().size()>0){
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        else{
            // The full-screen loader is torn down only if it is still showing.
            if(spinKitView.getVisibility() == View.VISIBLE) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(nearbyUsersViewModel.getErrorMessage());
            nearme_recyclerview.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Handles LOADING: the list and the message are hidden behind the full-screen loader; the
     * footer progress bar is left as it is.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        nearme_recyclerview.setVisibility(View.GONE);
    }

    /**
     * The adapter gets this fragment as its selection listener, so taps on play, use and favourite
     * come back to the methods below.
     */
    public void initializeRecyclerView(){
        citizensListViewAdapter = new MusicListAdapter(getContext(),FavouritesFragment.this, getActivity(),true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        nearme_recyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                nearbyUsersViewModel.fetchNextPage();
            }
        };
        nearme_recyclerview.setItemAnimator(new DefaultItemAnimator());
        nearme_recyclerview.setAdapter(citizensListViewAdapter);
        // Adds the scroll listener to RecyclerView
        nearme_recyclerview.addOnScrollListener(scrollListener);


    }

    /**
     * Called on the Timer thread. It returns if the fragment is detached, and posts the rest to
     * the UI thread because it reads and changes views.
     */
    public void onSearchInputChanged(){
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String searchText = searchFriends.getText().toString();
                // The search name is stored whatever its length, before the length check.
                nearbyUsersViewModel.setSearchName(searchText);
                // The length decides the action. "abc" resets the data and searches by name. ""
                // resets the data and reloads everything, but only when a latitude is stored. "ab"
                // only shows a snackbar asking for the complete name.
                if (searchText.length()>=3) {

                    nearbyUsersViewModel.resetData();
                    nearbyUsersViewModel.fetchMusicListByName();
                    swipeRefreshLayout.setEnabled(false);


                }
                else if (searchText.length() == 0) {

                    empty_msg.setVisibility(View.GONE);
                    nearbyUsersViewModel.resetData();
                    if (prefManager.getLatitude() != null) {
                        nearbyUsersViewModel.fetchAllMusicFiles();
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
                else if(searchText.length()>0){
                    swipeRefreshLayout.setEnabled(false);

                    displaySnackBarUtil(getString(R.string.please_enter_complete_name));
                }

            }
        });

    }

    /**
     * A file that is already a favourite is removed with a DELETE carrying userID and audioId as
     * query parameters; otherwise the whole MusicFile is POSTed as JSON. Either way, on success
     * the ViewModel updates the row's state and the adapter gets a payload naming the change.
     */
    @Override
    public void onFavClicked(final MusicFile musicFile, final int index) {



        if(musicFile.isFavouriteStatus()){
            Uri.Builder builder = Uri.parse("https://api.example/api/cc-admin/audio/deleteaudioFromfavourite/v4").buildUpon();
            builder.appendQueryParameter("userID", prefManager.getUserid());
            builder.appendQueryParameter("audioId", musicFile.getAudioId());

            String url = builder.toString();
            ApiService.getInstance().deleteRequest( url,new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // Matches only a Boolean true under "success"; a missing key throws
                        // JSONException, which is caught and printed, and nothing changes.
                        if(response.get("success").equals(true)) {
                            nearbyUsersViewModel.removeFavouriteStatus(index, musicFile);
                            Bundle newBundle = new Bundle();
                            newBundle.putBoolean("removeFavourite", false);
                            citizensListViewAdapter.notifyItemChanged(index,newBundle);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {


                }
            });
        }
        else{
            // The user id is set on the list item itself before serialising, so Gson puts it in
            // the POST body.
            musicFile.setUserID(prefManager.getUserid());

            try {
                JSONObject postdata = new JSONObject(new Gson().toJson(musicFile));
                System.out.println(postdata);
                ApiService.getInstance().postRequest(postdata, new BasicResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Any onSuccess counts as added; the response body is not checked here.
                        nearbyUsersViewModel.addToFavouriteStatus(index,musicFile);
                        Bundle newBundle = new Bundle();
                        newBundle.putBoolean("addFavourite", true);
                        citizensListViewAdapter.notifyItemChanged(index,newBundle);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed add shows the exception message in a short toast.
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, "https://api.example/api/cc-admin/audio/addaudiotofavourite/v4");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onUseClicked(MusicFile musicFile, int index) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Something has been played at some point; pausePlayer ignores the call if no player is
        // loaded.
        if(currentPlayingPosition!=-1){
            pausePlayer();
        }

    }

    @Override
    public void onPlayClicked(MusicFile musicFile,int index) {
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                pausePlayer();
                if((currentPlayingPosition)==(index)) {
                    releaseMediaPlayer();
                }else{
                    initializeMediaPlayer(index, musicFile.getAudioURL());
                }
            }
            else{
                initializeMediaPlayer(index, musicFile.getAudioURL());
            }
        }else{
            initializeMediaPlayer(index, musicFile.getAudioURL());
        }

    }

    public void initializeMediaPlayer(int index, String audioURL){
        // The index is stored first so updatePlayIcon marks the new row, not the previous one.
        currentPlayingPosition=index;
        updatePlayIcon();
        startMediaPlayer(audioURL);
    }

    public void stopPlayer(){
        if(mediaPlayer!=null){
            releaseMediaPlayer();
        }
    }

    public void pausePlayer(){
        if(mediaPlayer!=null){
            updatePauseIcon();
            mediaPlayer.pause();
        }
    }

    /**
     * The track buffers off the UI thread and starts once prepared. A failure in setting the source
     * is caught and only printed; one in preparing ends as a completion, having no error listener.
     */
    public void startMediaPlayer(String audioURL){

        try {
            // A player left by an earlier tap, playing or paused, is released before it is replaced.
            stopPlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioURL);
            mediaPlayer.prepareAsync();
            if(mediaPlayer!=null) {
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When a track ends, its row goes back to the paused icon and the player
                        // is freed, so the next tap builds a new one.
                        updatePauseIcon();
                        releaseMediaPlayer();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Only reached once initializeMediaPlayer has set currentPlayingPosition, and only after the
     * adapter exists; the "pause" key tells the adapter which partial update to apply.
     */
    private void updatePauseIcon() {
        Bundle newBundle = new Bundle();
        newBundle.putBoolean("pause", true);
        citizensListViewAdapter.notifyItemChanged(currentPlayingPosition,newBundle);
    }

    private void updatePlayIcon() {
        Bundle newBundle = new Bundle();
        newBundle.putBoolean("play", true);
        citizensListViewAdapter.notifyItemChanged(currentPlayingPosition,newBundle);
    }

    /**
     * Every caller checks first that a player exists: stopPlayer tests for null, and the other
     * paths reach here only with a loaded player.
     */
    private void releaseMediaPlayer() {
        mediaPlayer.release();
        mediaPlayer = null;
    }


}
