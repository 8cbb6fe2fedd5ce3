/*
 * Shows a horizontal list of music categories above a vertical, paged list of tracks, both fed by
 * view models scoped to the host activity. onCreateView binds the views, builds both lists, starts
 * the category and full track fetches, and observes the list and loading-status LiveData to switch
 * between the loader, the list and the empty message. Search text is debounced and then, by its
 * length, triggers a fetch of all tracks or a fetch by name. Tapping a category refetches by
 * category id. Play taps drive a single MediaPlayer field whose row is tracked in
 * currentPlayingPosition, and favourite taps call a delete or post endpoint before updating the
 * view model and the row.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicCategory;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicFile;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.tiktok.viewmodels.CategoryListViewModel;
import com.alranix.citizenchat.tiktok.viewmodels.LibrayMusicViewModel;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class LibraryFragment extends Fragment implements MusicListAdapter.MusicSelectionListener,
        SwipeRefreshLayout.OnRefreshListener, MusiccategoruListAdapter.MusicCategorySelectionListener {
    View view;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.music_recyclerview)
    RecyclerView nearme_recyclerview;

    @BindView(R.id.music_category_recyclerview)
    RecyclerView music_category_recyclerview;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.filter_search_card)
    CardView searchFilterView;
    @BindView(R.id.constraintlayout1)
    ConstraintLayout constraintlayout1;
    /**
     * Holds the most recent SnackBarUtil built by displaySnackBarUtil; each call replaces it.
     */
    SnackBarUtil snackBarUtil;
    @BindView(R.id.search_music)
    EditText searchmusic;
    /**
     * Activity-scoped model for the track list, search name, category id, paging and loading
     * status.
     */
    LibrayMusicViewModel nearbyUsersViewModel;
    CategoryListViewModel categoryListViewModel;
    PrefManager prefManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    MediaPlayer mediaPlayer;
    MusicListAdapter citizensListViewAdapter;
    MusiccategoruListAdapter musiccategoruListAdapter;
    /**
     * Set to true the first time the track list arrives non-empty, and never set back here.
     */
    boolean isRetry = false;
    /**
     * Adapter index of the row whose play state was last set, or -1 before any track is started.
     * It is not reset when the player is released, so onPause relies on pausePlayer's null check.
     */
    int currentPlayingPosition = -1;
    JSONObject searchParameter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        // Fills every @BindView field through LibraryFragment_ViewBinding, so it must run before
        // any view field below is used.
        ButterKnife.bind(this, view);
        // Fetched once and kept, so a recreated view reuses the same PrefManager.
        if(prefManager == null){
            prefManager = PrefManager.getInstance();
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Pull-to-refresh starts off and is only switched on when the search box is cleared.
        swipeRefreshLayout.setEnabled(false);
        searchmusic.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(getActivity(),
                R.drawable.ic_search_blue), null, null, null);
        // Both adapters are created before the observers are registered, so the adapter null
        // checks in onChanged pass.
        initializemusicCategoryRecyclerView();
        initializeRecyclerView();
        // ViewModelProviders.of(getActivity()) scopes both models to the activity, so their data
        // outlives this fragment's view and is shared with other fragments of the same activity.
        nearbyUsersViewModel = ViewModelProviders.of(getActivity()).get(LibrayMusicViewModel.class);
        nearbyUsersViewModel.init();
        categoryListViewModel = ViewModelProviders.of(getActivity()).get(CategoryListViewModel.class);
        categoryListViewModel.init();
        categoryListViewModel.fetchmusiccategoryList();
        nearbyUsersViewModel.fetchAllMusicFiles();
        nearbyUsersViewModel.getMusicList().observe(this, new Observer<List<MusicFile>>() {
            @Override
            public void onChanged(List<MusicFile> newUserss) {
                if (newUserss.size() != 0) {
                    isRetry = true;
                }
                if (citizensListViewAdapter != null) {
                    // A fresh ArrayList is passed, so the adapter gets a new list instance even if
                    // the view model re-posts the same one.
                    citizensListViewAdapter.submitList(new ArrayList(newUserss));
                }
            }
        });
        categoryListViewModel.getCategoryList().observe(this, new Observer<List<MusicCategory>>() {
            @Override
            public void onChanged(List<MusicCategory> newUserss) {
                if (musiccategoruListAdapter != null) {
                    musiccategoruListAdapter.submitList(new ArrayList(newUserss));
                }
            }
        });
        // Maps each loading status to a screen state; any other status value is ignored.
        nearbyUsersViewModel.getLoadingStatus().observe(this, new Observer<LibrayMusicViewModel.STATUS>() {
            @Override
            public void onChanged(LibrayMusicViewModel.STATUS status) {
                switch (status) {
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
        });
        LoggerHelper.e("peoplenearme:", "onCreateView");
        // This anonymous listener, not the fragment's own onRefresh, is what the pull gesture
        // calls: it resets paging and reloads all tracks.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                nearbyUsersViewModel.resetData();
                nearbyUsersViewModel.fetchAllMusicFiles();
            }
        });
        searchmusic.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            private Timer timer = new Timer();
            // The quiet time, in milliseconds, that must pass after the last edit before a search
            // runs.
            private final long DELAY = 500; // in ms

            // Each edit cancels the pending task and schedules a new one, so only the last edit in
            // a 500 ms burst fires. A cancelled Timer cannot schedule again, which is why a new
            // Timer is made each time.
            @Override
            public void afterTextChanged(Editable s) {
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                                   @Override
                                   public void run() {
                                       // Runs on the Timer's background thread.
                                       // onSearchInputChanged moves the work to the UI thread.
                                       onSearchInputChanged();
                                   }
                               },
                        DELAY
                );
            }
        });

        return view;
    }

    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout1, message);
    }

    /**
     * Handles LOADED: hides the full loader and the paging footer, shows both lists and ends any
     * refresh animation.
     */
    public void onSuccessResponse() {
        loaderGroup.setVisibility(View.GONE);
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        nearme_recyclerview.setVisibility(View.VISIBLE);
        music_category_recyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles NODATA. If tracks are already held (for example 20 shown before a further request
     * returned none), only the footer is hidden. Otherwise the view model's error message replaces
     * the list.
     */
    public void noUsersResponse() {
        if (nearbyUsersViewModel.getMusicList().getValue() != null && nearbyUsersViewModel
                .getMusicList().getValue().size() > 0) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            // The loader is only torn down if it is showing.
            if (spinKitView.getVisibility() == View.VISIBLE) {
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
     * Handles LOADING: the full-screen loader replaces the track list, while the category list
     * stays as it is.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        nearme_recyclerview.setVisibility(View.GONE);
    }

    public void initializeRecyclerView() {
        citizensListViewAdapter = new MusicListAdapter(getContext(), this, getActivity(), false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        nearme_recyclerview.setLayoutManager(linearLayoutManager);
        // Scrolling near the end shows the footer and asks for the next page. A later LOADED or
        // NODATA status hides the footer again.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                nearbyUsersViewModel.fetchNextPage();
            }
        };
        nearme_recyclerview.setItemAnimator(new DefaultItemAnimator());
        nearme_recyclerview.setAdapter(citizensListViewAdapter);
        nearme_recyclerview.addOnScrollListener(scrollListener);
    }

    /**
     * Called from the debounce Timer thread and does nothing once the fragment is detached. The
     * search name is stored for every input, but a fetch depends on its length.
     */
    public void onSearchInputChanged() {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String input = searchmusic.getText().toString();
                nearbyUsersViewModel.setSearchName(input);
                // For example "abc" (3 characters) resets paging and searches by name.
                // Pull-to-refresh is disabled so a pull cannot replace the results with the full
                // list.
                if (input.length() >= 3) {
                    nearbyUsersViewModel.resetData();
                    nearbyUsersViewModel.fetchMusicListByName();
                    swipeRefreshLayout.setEnabled(false);
                } else if (input.length() == 0) {
                    empty_msg.setVisibility(View.GONE);
                    nearbyUsersViewModel.resetData();
                    nearbyUsersViewModel.fetchAllMusicFiles();
                    swipeRefreshLayout.setEnabled(true);
                } else if (input.length() > 0) {
                    swipeRefreshLayout.setEnabled(false);
                    displaySnackBarUtil(getString(R.string.please_enter_complete_name));
                }
            }
        });
    }

    /**
     * The fragment's own OnRefreshListener. The swipe layout uses the anonymous listener set in
     * onCreateView instead.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Toggles the favourite state on the server from the track's current flag. The view model and
     * the row at index are updated only from the success callbacks.
     */
    @Override
    public void onFavClicked(MusicFile musicFile, int index) {
        if(musicFile.isFavouriteStatus()){
            // Removal is a DELETE request with the user id and audio id as query parameters.
            Uri.Builder builder = Uri.parse("https://music-api.example/api/cc-admin/audio/deleteaudioFromfavourite/v4").buildUpon();
            builder.appendQueryParameter("userID", prefManager.getUserid());
            builder.appendQueryParameter("audioId", musicFile.getAudioId());
            String url = builder.toString();
            ApiService.getInstance().deleteRequest(url, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject successResponse) {
                    try {
                        // Only a Boolean true under "success" counts. A missing key makes get
                        // throw a JSONException, which is caught below.
                        if(successResponse.get("success").equals(true)){
                            nearbyUsersViewModel.removeFavouriteStatus(index, musicFile);
                            Bundle bundle = new Bundle();
                            // The Bundle is a partial-change payload, so the adapter can rebind
                            // just the favourite part of the row.
                            bundle.putBoolean("removeFavourite", false);
                            citizensListViewAdapter.notifyItemChanged(index, bundle);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Exception error) {

                }
            });
        }else{
            // The user id and favourite flag are set on the model first, because Gson serialises
            // its fields as the POST body.
            musicFile.setUserID(prefManager.getUserid());
            musicFile.setFavouriteStatus(true);
                try {
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(musicFile));
                    System.out.println(jsonObject);
                    ApiService.getInstance().postRequest(jsonObject, new BasicResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject successResponse) {
                            // Unlike the delete path, the response body is not inspected here: any
                            // success callback marks the track as a favourite.
                            nearbyUsersViewModel.addToFavouriteStatus(index, musicFile);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("addFavourite", true);
                            citizensListViewAdapter.notifyItemChanged(index, bundle);
                        }
                        @Override
                        public void onFailure(Exception error) {
                            // A failed add shows the error message in a toast.
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, "https://music-api.example/api/cc-admin/audio/addaudiotofavourite/v4");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onUseClicked(MusicFile musicFile, int index) {

    }

    /**
     * Playback is paused when the fragment leaves the foreground. The player is kept so its
     * resources stay held until released.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (currentPlayingPosition != -1) {
            pausePlayer();
        }
    }

    /**
     * Say row 2 is playing. Tapping row 2 pauses it and releases the player. Tapping row 5 pauses
     * row 2's icon and starts row 5. If nothing is playing, including a paused player, a new
     * player starts the tapped track from the beginning.
     */
    @Override
    public void onPlayClicked(MusicFile musicFile, int index) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePlayer();
            if (currentPlayingPosition == index) {
                releaseMediaPlayer();
            } else {
                initializeMediaPlayer(index, musicFile.getAudioURL());
            }
        } else {
            initializeMediaPlayer(index, musicFile.getAudioURL());
        }
    }

    /**
     * The position must be set before updatePlayIcon, so the play payload goes to the new row.
     */
    public void initializeMediaPlayer(int position, String url) {
        currentPlayingPosition = position;
        updatePlayIcon();
        startMediaPlayer(url);
    }

    public void stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    /**
     * The pause icon is sent to currentPlayingPosition. Callers pause before initializeMediaPlayer
     * moves that position, so the old row is the one updated.
     */
    public void pausePlayer() {
        if (mediaPlayer != null) {
            updatePauseIcon();
            mediaPlayer.pause();
        }
    }

    /**
     * Preparation is asynchronous: onPrepared starts playback once the stream is ready, and
     * onCompletion resets the row and releases the player. Errors such as a bad data source are
     * only printed.
     */
    public void startMediaPlayer(String url) {
        try {
            // A player left by an earlier tap, playing or paused, is released before it is replaced.
            stopPlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // The callback parameter is the prepared player, and it is the one
                        // started.
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        // At the end of a track, the row at currentPlayingPosition goes back to
                        // its paused icon and the player is freed.
                        updatePauseIcon();
                        releaseMediaPlayer();
                    }
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void updatePauseIcon() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pause", true);
        citizensListViewAdapter.notifyItemChanged(currentPlayingPosition, bundle);
    }

    private void updatePlayIcon() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("play", true);
        citizensListViewAdapter.notifyItemChanged(currentPlayingPosition, bundle);
    }

    /**
     * The caller must make sure mediaPlayer is non-null. Nulling the field lets later checks see
     * that no player exists.
     */
    private void releaseMediaPlayer() {
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Builds the horizontal category list. Its endless-scroll callback pages categoryListViewModel
     * but shares the same footer progressBar. The scrollListener field is then overwritten by
     * initializeRecyclerView, while each list keeps its own registered listener.
     */
    public void initializemusicCategoryRecyclerView() {
        musiccategoruListAdapter = new MusiccategoruListAdapter(getContext(), this, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), RecyclerView.HORIZONTAL, false);
        music_category_recyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                categoryListViewModel.fetchNextPage();
            }
        };
        music_category_recyclerview.setItemAnimator(new DefaultItemAnimator());
        music_category_recyclerview.setAdapter(musiccategoruListAdapter);
        music_category_recyclerview.addOnScrollListener(scrollListener);
    }

    /**
     * Stores the category id and resets paging before the category fetch. The whole category
     * adapter is redrawn, and the search text is left as it is.
     */
    @Override
    public void onCategoryClicked(MusicCategory musicCategory, int index) {
        nearbyUsersViewModel.setCategoryId(musicCategory.getCategoryID());
        nearbyUsersViewModel.resetData();
        musiccategoruListAdapter.notifyDataSetChanged();
        nearbyUsersViewModel.fetchmusiccbasedonCategory();
    }
}
