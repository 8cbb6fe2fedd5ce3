/*
 * Shows a list of top hashtags under a search box and swaps it for a list of suggestions while the
 * user types. Edits restart a 500 ms timer, and the timer then sends the last typed word to
 * AutoSuggestHashViewModel; LiveData observers fill the two RecyclerViews and toggle which one is
 * visible. The counter hashTagIsComing is shared by the text watcher, the input filter and
 * changeTheColor, and decides whether newly typed text is drawn bold and coloured. Pressing Enter,
 * or tapping a tag or a post, opens HashPageActivity with the tag in extras, adding isFromHealth
 * when the "isFrom" argument is "HEALTH".
 */
package com.alranix.citizenchat.fragments;

import android.graphics.Typeface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.HashPageActivity;
import com.alranix.citizenchat.activities.HashTagsListActivity;
import com.alranix.citizenchat.activities.SearchNameAndPostActivity;
import com.alranix.citizenchat.adapters.AutoSuggestedHashTagAdapter;
import com.alranix.citizenchat.adapters.TopHashTagsAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.HashTagImagePost;
import com.alranix.citizenchat.models.TopHashTagModel;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.viewmodels.AutoSuggestHashViewModel;
import com.alranix.citizenchat.viewmodels.NewUiTrendingHashesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Passed as the click listener to both list adapters when each is built, so taps in either list
 * reach onTagClick or onPostClicked.
 */
public class TopHashTrendingFragment extends Fragment implements TopHashTagsAdapter.AutoSuggestedHasItemClickListener, AutoSuggestedHashTagAdapter.AutoSuggestedHasItemClickListener {

    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.view)
    View divider;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.recycler_view_trendingtags)
    RecyclerView recyclerViewAutoSuggestHashes;
    @BindView(R.id.top_trending_tags)
    RecyclerView trendingTags;
    @BindView(R.id.hashtag_search_input)
    EditText textEdit;
    private View view;
    private TopHashTagsAdapter trendingHashTagAdapter;
    private PrefManager prefManager;
    private TrendingHashTagModel trendingHashTagModel;
    List<TrendingHashTagModel> trendingHashTagModelsList = new ArrayList<>();
    NewUiTrendingHashesViewModel trendingHashesViewModel;
    private List<TopHashTagModel> hashTagList;
    AutoSuggestedHashTagAdapter autoSuggestedHashTagAdapter;
    AutoSuggestHashViewModel autoSuggestHashViewModel;
    /**
     * Non-zero means the word being typed counts as a hashtag, so each edit's inserted range gets
     * styled and the counter keeps rising; it is reset to 0 when the last word does not start with
     * '#'.
     */
    int hashTagIsComing = 0;
    int loadedListSize = 0;
    private Spannable mspanable;
    boolean isFromMomentsProjects = false;
    /**
     * Replaced by the "isFrom" argument when one is given; only the value "HEALTH" changes
     * behaviour, by adding the isFromHealth extra.
     */
    String isFrom = "MOMENTS";
    private EndlessRecyclerViewScrollListener scrollListener;
    ArrayList<TopHashTagModel> tophashtaglist;
    /**
     * Time of the last accepted tap on the search box, compared against a 300 ms gap.
     */
    long lastClickTime = 0;
    /**
     * Holds the pending suggestion lookup; each edit cancels it and schedules a new one, so only
     * the last edit in a 500 ms burst reaches the view model.
     */
    private Timer autoSuggestTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_newtrending_hashtag, container, false);
        // Binding must come before any use of the annotated views below, which are null until this
        // call fills them.
        ButterKnife.bind(TopHashTrendingFragment.this, view);
        hashTagList = new ArrayList<TopHashTagModel>();
        prefManager = PrefManager.getInstance();
        textEdit.requestFocus();
        textEdit.setFilters(new InputFilter[]{filter});
        mspanable = textEdit.getText(); // gettext box spannable
        initializeAutosuggestRecyclerView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("isFrom")) {
                isFrom = bundle.getString("isFrom");
            }
        }
        // Both view models are scoped to the activity, so their data outlives this fragment's view
        // and is shared with other fragments of the same activity.
        autoSuggestHashViewModel = ViewModelProviders.of(getActivity()).get(AutoSuggestHashViewModel.class);
        autoSuggestHashViewModel.init();
        intializeRecyclerView();
        trendingHashesViewModel = ViewModelProviders.of(getActivity()).get(NewUiTrendingHashesViewModel.class);
        trendingHashesViewModel.init();
        loadTopHashTags();
        // The view is the lifecycle owner here, so this observer stays registered only for as long
        // as this view lives.
        trendingHashesViewModel.getTendingHashes().observe(getViewLifecycleOwner(), new Observer<List<TopHashTagModel>>() {
            @Override
            public void onChanged(List<TopHashTagModel> topHashTagModels) {
                if(trendingHashTagAdapter != null) {
                    // A fresh copy is handed to the adapter, so later changes to the LiveData's
                    // own list do not reach the adapter's list directly.
                    trendingHashTagAdapter.submitList(new ArrayList<>(topHashTagModels));
                }
            }
        });
        if (bundle != null) {
            if (bundle.containsKey("isFromMomentsProjects")) {
                isFromMomentsProjects = bundle.getBoolean("isFromMomentsProjects");
            }
        }
        // Opened from the moments projects screen, the card and divider are hidden.
        if (isFromMomentsProjects){
            cardView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        textEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                    Intent intent1 = new Intent(getActivity(), HashPageActivity.class);
                    // Spaces are sent as "%20", so typing "my tag" passes "my%20tag".
                    intent1.putExtra("Tagname", textEdit.getText().toString().replaceAll(" ", "%20"));
                    if (isFrom.equals("HEALTH")){
                        intent1.putExtra("isFromHealth", true);
                    }
                    startActivity(intent1);
                    // Clearing the box fires the text watcher again, and the timed lookup on empty
                    // text hides the suggestions.
                    textEdit.setText("");
                    return true;
                }
                return false;
            }
        });
        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text holds a space or newline, only its last word is checked: "a #b"
                // ends in "#b" and raises the counter, while "#a b" ends in "b" and resets it.
                if (s.toString().contains(" ") || textEdit.getText().toString().contains("\n")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                    String edittexttext = s.toString().replaceAll("\n", " ");
                    String[] parts = edittexttext.split(" ");
                    // The length check is needed because split drops trailing empty strings, so "
                    // ".split(" ") yields an empty array.
                    if (parts.length > 0 && (parts[parts.length - 1].startsWith("#") ||
                            parts[parts.length - 1].contains("\n") && parts[parts.length - 1].replaceAll("\n", "").startsWith("#"))) {
                        hashTagIsComing++;
                    } else {
                        hashTagIsComing = 0;
                        trendingTags.setVisibility(View.VISIBLE);
                    }
                }


                String newText;
                try {
                    // start is where the changed range begins; on a deletion at the end (for
                    // example "ab" to "a", start 1, length 1) charAt throws and newText becomes
                    // empty.
                    newText = Character.toString(s.charAt(start));
                    Log.i(getClass().getSimpleName(), "CHARACTER OF NEW WORD: " + newText);
                } catch (Exception ex) {
                    newText = "";
                }


// when # is entered for first time
                if (newText.equals("#")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
                    trendingTags.setVisibility(View.GONE);
                    changeTheColor(s.toString().substring(start), start, start + count);
                    hashTagIsComing++;
                }
                // when space is pressed after breaking
                if (newText.equals(" ") && s.toString().length() == 0) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                    hashTagIsComing = 0;
                }

                // While a hashtag is being typed, every inserted range from start to start+count
                // is styled.
                if (hashTagIsComing != 0) {
                    changeTheColor(s.toString().substring(start), start, start + count);
                    hashTagIsComing++;
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

                // drop the pending lookup of the previous keystroke
                if (autoSuggestTimer != null) {
                    // Only this latest edit should produce a lookup, so the previous timer is
                    // dropped first.
                    autoSuggestTimer.cancel();
                }
                //start timer
                autoSuggestTimer = new Timer();
                autoSuggestTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // the timer runs off the UI thread, so post the work back to it
                        if (getActivity() == null) {
                            // The fragment may be detached by the time the timer fires, and then
                            // there is no activity to post to.
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
                                trendingTags.setVisibility(View.GONE);
                                // now lets call rest api
                                if (s.toString().contains(" ")) {
                                    String edittexttext = s.toString().replaceAll("\n", " ");
                                    String[] parts = edittexttext.split(" ");
                                    initiateAutoSuggestCall(parts.length > 0 ? parts[parts.length - 1] : "");
                                } else {
                                    initiateAutoSuggestCall(s.toString());
                                }
                            }
                        });
                    }
                }, 500);

            }
        });
        // Keeps the keyboard shown and resizes the window around it, so the lists stay above the
        // keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        trendingHashesViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<NewUiTrendingHashesViewModel.STATUS>() {
            @Override
            public void onChanged(NewUiTrendingHashesViewModel.STATUS status) {
                // LOADING shows the spinner, LOADED rebuilds the adapter and shows the list, and
                // NODATA hides the spinner; any other status leaves the views as they are.
                switch (status) {
                    case LOADING:
                        initiateLoders();
                        //loading
                        break;
                    case LOADED:
                        onSuccessResponse();
                        // success response
                        break;
                    case NODATA:
                        noUsersResponse();
                        //no data available
                        break;
                }
            }
        });

        // This observer is tied to the fragment, not its view, unlike the others.
        autoSuggestHashViewModel.getTendingHashes().observe(TopHashTrendingFragment.this, new Observer<List<TrendingHashTagModel>>() {
            @Override
            public void onChanged(List<TrendingHashTagModel> trendingHashTagModels) {
                // The adapter exists by now, because initializeAutosuggestRecyclerView runs
                // earlier in onCreateView.
                if (autoSuggestedHashTagAdapter != null && trendingHashTagModels.size() > 0) {
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    autoSuggestedHashTagAdapter.submitList(new ArrayList<>(trendingHashTagModels));
                } else {

                    // With no results, the list that was passed in is emptied in place and the
                    // trending list is shown again instead of the suggestions.
                    trendingHashTagModels.clear();
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    trendingTags.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                }
            }
        });

        textEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("HASHTAG_CLICK", "SearchNameAndPostActivity");
                // Taps at 1000 ms and 1200 ms open the search screen once, since the second is
                // within 300 ms.
                if (System.currentTimeMillis() - lastClickTime > 300) {
                    // Threshold to prevent rapid clicks
                    lastClickTime = System.currentTimeMillis();

                Intent intent = new Intent(getActivity(), SearchNameAndPostActivity.class);
                startActivity(intent);
            }}
        });
        return view;
    }

    /**
     * Clears the view model's data and turns pagination back on before the fetch starts, then
     * installs a new adapter. Results come back through the list and loading-status observers set
     * up in onCreateView.
     */
    public void loadTopHashTags() {

        trendingHashesViewModel.resetData();
        trendingHashesViewModel.setPaginationAvailable(true);
        trendingHashesViewModel.fetchtophashtags();
        intializeRecyclerView();
        trendingHashTagAdapter.notifyDataSetChanged();
    }

    /**
     * Runs before each edit and always returns source, so it never changes the text. It is used
     * only to re-check, on deletions or replacements, whether the last word of the text before the
     * edit starts with '#'.
     */
    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // end == 0 means nothing is being inserted; dstart < dend means existing characters
            // are being replaced. For example, backspace in "hi #tag" raises the counter, while
            // backspace in "#tag hi" resets it.
            if (end == 0 || dstart < dend) {   // backspace
                String[] parts = textEdit.getText().toString().split(" ");
                if (parts[parts.length - 1].startsWith("#")) {
                    hashTagIsComing++;
                } else {
                    hashTagIsComing = 0;
                }
            }

            return source; // letter added

        }
    };

    /**
     * Spinner on, trending list hidden, while the top-hashtag fetch is in progress.
     */
    public void initiateLoders() {
        spinKitView.setVisibility(View.VISIBLE);
        trendingTags.setVisibility(View.GONE);
    }

    /**
     * Each call builds a new adapter, so the list observer submits to whichever adapter was set
     * most recently.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        intializeRecyclerView();
        trendingTags.setVisibility(View.VISIBLE);
    }

    public void noUsersResponse() {
        spinKitView.setVisibility(View.GONE);
        // The list is hidden only when the view model's users list is null or empty; otherwise the
        // rows already shown stay.
        if (trendingHashesViewModel.getUsersList().getValue() == null || trendingHashesViewModel.getUsersList().getValue().size() <= 0) {
            trendingTags.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text skips the network call and shows the trending list again; otherwise results
     * arrive through the suggestion observer.
     */
    private void initiateAutoSuggestCall(String text) {
        trendingTags.setVisibility(View.GONE);
        if (text.length() != 0) {
            recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
            trendingTags.setVisibility(View.GONE);
            autoSuggestHashViewModel.initiateApiCall(text);
        } else {
            recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            trendingTags.setVisibility(View.VISIBLE);
        }
    }

    private void initializeAutosuggestRecyclerView() {
        autoSuggestedHashTagAdapter = new AutoSuggestedHashTagAdapter(getContext(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewAutoSuggestHashes.setLayoutManager(mLayoutManager);
        recyclerViewAutoSuggestHashes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAutoSuggestHashes.setAdapter(autoSuggestedHashTagAdapter);
        // Scrolling near the end asks the view model for the next page, which arrives through the
        // same suggestion observer.
        recyclerViewAutoSuggestHashes.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                autoSuggestHashViewModel.fetchNextPage();
            }
        });
    }

    private void intializeRecyclerView() {
        // A new adapter replaces any previous one, discarding its rows.
        trendingHashTagAdapter = new TopHashTagsAdapter(getContext(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        trendingTags.setLayoutManager(mLayoutManager);
        trendingTags.setItemAnimator(new DefaultItemAnimator());
        trendingTags.setHasFixedSize(true);
        trendingTags.setAdapter(trendingHashTagAdapter);
    }

    /**
     * Spans go straight onto the box's Editable. EXCLUSIVE_EXCLUSIVE means text typed at either
     * edge of the range is not coloured by that span.
     */
    private void changeTheColor(String text_on_edit, int start, int end) {
        mspanable = textEdit.getText();
        try {
            // highlight the hashtag range
            mspanable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // making color to bold
            mspanable.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            // setSpan throws when the range falls outside the current text; the counter is still
            // raised so styling continues on later edits.
            hashTagIsComing++;
        }
    }

    /**
     * Bound to the "see all" view by the binder class, which routes its clicks here.
     */
    @OnClick(R.id.tv_see_all)
    public void onSeeAllClicked() {
        startActivity(new Intent(getActivity(), HashTagsListActivity.class));
    }

    @Override
    public void onTagClick(String Name, String hashName, String postcount, String from) {
        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        trendingTags.setVisibility(View.VISIBLE);
        Intent intent = new Intent(getActivity(), HashPageActivity.class);
        intent.putExtra("hashName", hashName);
        intent.putExtra("Tagname", Name);
        intent.putExtra("postcount", postcount);
        if (isFrom.equals("HEALTH")){
            intent.putExtra("isFromHealth", true);
        }
        startActivity(intent);
        textEdit.setText("");
    }

    @Override
    public void onPostClicked(TopHashTagModel topHashTagModel, HashTagImagePost hashTagImagePost) {
        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        trendingTags.setVisibility(View.VISIBLE);
        Intent intent1 = new Intent(getActivity(), HashPageActivity.class);
        intent1.putExtra("hashName", topHashTagModel.getHashTagID());
        intent1.putExtra("Tagname", topHashTagModel.getHashTagName());
        intent1.putExtra("postcount", topHashTagModel.getHashusercount());
        intent1.putExtra("postID", hashTagImagePost.getStoryID());
        if (isFrom.equals("HEALTH")){
            intent1.putExtra("isFromHealth", true);
        }
        startActivity(intent1);
        textEdit.setText("");
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        Log.e("VISIBILITY", "" + isFragmentVisible_);
    }

}
