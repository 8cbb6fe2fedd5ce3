/*
 * Shows a list of trending hashtags under a search box, and swaps it for a list of hashtag
 * suggestions while the user is typing a word that starts with '#'. Two activity-scoped view
 * models feed the lists: the trending one is loaded once for the "isFrom" source and paged on
 * scroll, and the suggestion one is queried 300 ms after the last edit. The input filter, the text
 * watcher and changeTheColor share the counter hashTagIsComing, and whether it is zero decides
 * which list is shown. Pressing Enter or tapping a tag opens HashPageActivity for that tag and
 * then clears the box.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.HashPageActivity;
import com.alranix.citizenchat.adapters.AutoSuggestedHashTagAdapter;
import com.alranix.citizenchat.adapters.TrendingHashTagAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.viewmodels.AutoSuggestHashViewModel;
import com.alranix.citizenchat.viewmodels.TrendingHashesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Both adapters are given this fragment as their click listener, so taps in either list arrive at
 * onTagClick.
 */
public class TrendingFragment extends Fragment implements TrendingHashTagAdapter.AutoSuggestedHasItemClickListener, AutoSuggestedHashTagAdapter.AutoSuggestedHasItemClickListener {
    TrendingHashesViewModel trendingHashesViewModel;
    AutoSuggestHashViewModel autoSuggestHashViewModel;
    List<TrendingHashTagModel> trendingHashTagModelsList = new ArrayList<>();
    private TrendingHashTagAdapter trendingHashTagAdapter;
    private TrendingHashTagModel trendingHashTagModel;
    private EndlessRecyclerViewScrollListener scrollListener;
    private PrefManager prefManager;
    AutoSuggestedHashTagAdapter autoSuggestedHashTagAdapter;
    /**
     * Holds the EditText's live Editable; changeTheColor fetches it again before each use, so
     * spans always go onto the current text.
     */
    private Spannable mspanable;
    /**
     * Debounce timer for suggestion queries; each edit cancels it and replaces it with a new one.
     */
    private Timer timer;

    @BindView(R.id.top_trending_tags)
    RecyclerView trendingTags;
    @BindView(R.id.recycler_view_trendingtags)
    RecyclerView recyclerViewAutoSuggestHashes;
    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.view)
    View divider;

    @BindView(R.id.hashtag_search_input)
    EditText textEdit;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * Only zero versus non-zero is ever tested: non-zero means the word being typed is a hashtag.
     * The value keeps growing with each keystroke inside a hashtag and is reset to 0 when the last
     * word is plain text.
     */
    int hashTagIsComing = 0;
    /**
     * Read from the arguments; when true, the card and divider are hidden.
     */
    boolean isFromMomentsProjects = false;
    /**
     * Defaults to "MOMENTS" and is passed to the trending query; the value "HEALTH" adds the
     * isFromHealth extra when a tag page is opened.
     */
    String isFrom="MOMENTS";
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_trending_hashtag, container, false);
        // The bound view fields are null until this runs, so every view access below must come
        // after it.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        textEdit.requestFocus();
        textEdit.setFilters(new InputFilter[]{filter});
        mspanable = textEdit.getText();
        // The scroll callback set up here reads autoSuggestHashViewModel only when it fires, so it
        // is fine that the field is assigned a few lines later.
        initializeAutosuggestRecyclerView();

        if(getArguments()!=null){
            Bundle bundle = getArguments();
            if(bundle.containsKey("isFrom")){
                isFrom = bundle.getString("isFrom");
            }
        }

        // Scoped to the activity, so the view model outlives this fragment's view and is shared
        // with other fragments of the same activity.
        autoSuggestHashViewModel = ViewModelProviders.of(getActivity()).get(AutoSuggestHashViewModel.class);
        autoSuggestHashViewModel.init();
        intializeRecyclerView();
        trendingHashesViewModel = ViewModelProviders.of(getActivity()).get(TrendingHashesViewModel.class);
        trendingHashesViewModel.init();
        // isFrom has to be read from the arguments before this call, or the default source is
        // queried.
        trendingHashesViewModel.initiateApiCall(isFrom);
        // Tied to the view lifecycle, so updates stop once the view is destroyed; each update is
        // copied into a new list before it is submitted.
        trendingHashesViewModel.getTendingHashes().observe(getViewLifecycleOwner(), new Observer<List<TrendingHashTagModel>>() {
            @Override
            public void onChanged(List<TrendingHashTagModel> trendingHashTagModels) {
                if (trendingHashTagAdapter != null) {
                    // The spinner is hidden on the first delivery and stays hidden after that.
                    if(spinKitView.getVisibility()==View.VISIBLE){
                        spinKitView.setVisibility(View.GONE);
                    }

                    trendingHashTagAdapter.submitList(new ArrayList<TrendingHashTagModel>(trendingHashTagModels));
                }
            }
        });
        if(getArguments()!=null){
            Bundle bundle = getArguments();

            if(bundle.containsKey("isFromMomentsProjects")){
                isFromMomentsProjects = bundle.getBoolean("isFromMomentsProjects");
            }
        }

        if(isFromMomentsProjects){
            cardView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        textEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down event is handled, so one Enter press opens the page once
                // rather than twice.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                        (i == KeyEvent.KEYCODE_ENTER)) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getActivity(), HashPageActivity.class);
                    String tagname = textEdit.getText().toString();
                    // Spaces become "%20"; for example "#summer fun" is passed as "#summer%20fun".
                    intent.putExtra("Tagname", tagname.replaceAll(" ", "%20"));
                    if(isFrom.equals("HEALTH")){
                        intent.putExtra("isFromHealth", true);
                    }
                    startActivity(intent);
                    // Clearing the box runs the input filter and the text watcher again.
                    textEdit.setText("");
                    return true;

                }
                return false;
            }
        });

        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text has a space, only its last word matters. split drops trailing
                // empty parts, so "hi #fo " still ends with "#fo" and the count goes up, "#fo bar"
                // ends with "bar" and resets it, and text made only of spaces gives no words at
                // all, hence the length check.
                if (s.toString().contains(" ") || textEdit.getText().toString().contains("\n")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                    String data = s.toString().replaceAll("\n", " ");
                    String[] words = data.split(" ");
                    String lastWord = words.length > 0 ? words[words.length - 1] : "";
                    if (lastWord.startsWith("#")) {
                        hashTagIsComing++;
                    } else {
                        if (lastWord.contains("\n")) {
                            String word = lastWord.replaceAll("\n", "");
                            if (word.startsWith("#")) {
                                hashTagIsComing++;
                            } else {
                                hashTagIsComing = 0;
                                trendingTags.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hashTagIsComing = 0;
                            trendingTags.setVisibility(View.VISIBLE);
                        }


                    }
                }

                String character;
                // charAt throws when start equals the new length, for example when deleting the
                // last character of "#ab" (start 2, text "#a"); the character is then treated as
                // empty.
                try {
                    character = Character.toString(s.charAt(start));
                    Log.i(getClass().getSimpleName().toString(), "CHARACTER OF NEW WORD: " + character);
                } catch (Exception e) {
                    character = "";
                }

                // A newly typed '#' brings up the suggestion list and colors that character.
                if (character.equals("#")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
                    trendingTags.setVisibility(View.GONE);

                    changeTheColor(s.toString().substring(start), start, start + count);
                    hashTagIsComing += 1;

                }
                if (character.equals(" ") && s.toString().length() == 0) {
                    hashTagIsComing = 0;
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                }
                // While inside a hashtag, each inserted range is colored, so the tag is styled as
                // it is typed. After a '#' both this block and the one above run, so the counter
                // rises by 2.
                if (hashTagIsComing != 0) {

                    changeTheColor(s.toString().substring(start), start, start + count);
                    hashTagIsComing += 1;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an edit followed by 300 ms with no further edits reaches the query, because
                // every newer edit cancels the pending task.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The Timer runs on its own thread; the task stops if the fragment has
                        // left its activity, and otherwise posts the view work to the UI thread.
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (hashTagIsComing != 0) {
                                    // With a space, only the last word is sent, for example "hello
                                    // #cit" sends "#cit"; without a space, the whole text is sent.
                                    if (s.toString().contains(" ")) {
                                        String data = s.toString().replaceAll("\n", " ");
                                        String[] words = data.split(" ");
                                        String lastWord = words.length > 0 ? words[words.length - 1] : "";
                                        initiateAutoSuggestCall(lastWord);
                                    } else {
                                        initiateAutoSuggestCall(s.toString());
                                    }
                                } else {
                                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                                    trendingTags.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    }
                }, 300);
            }
        });

        // The keyboard is shown and the window resizes, so the lists stay visible above the
        // keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_RESIZE);
        // This observer is bound to the fragment's lifecycle, unlike the trending observer, which
        // uses the view lifecycle owner.
        autoSuggestHashViewModel.getTendingHashes().observe(this, new Observer<List<TrendingHashTagModel>>() {
            @Override
            public void onChanged(List<TrendingHashTagModel> trendingHashTagModels) {
                // A non-empty result replaces the suggestions; an empty one clears the received
                // list and switches back to the trending list.
                if (autoSuggestedHashTagAdapter != null && trendingHashTagModels.size() > 0) {
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    autoSuggestedHashTagAdapter.submitList(new ArrayList<TrendingHashTagModel>(trendingHashTagModels));
                } else {
                    trendingHashTagModels.clear();
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    trendingTags.setVisibility(View.VISIBLE);
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    /**
     * Picks which list is visible from the counter, then always queries with the given word. Its
     * only caller has already checked that the counter is non-zero.
     */
    private void initiateAutoSuggestCall(String lastWord) {
        trendingTags.setVisibility(View.GONE);
        if (hashTagIsComing != 0) {
            recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
            trendingTags.setVisibility(View.GONE);
            hashTagIsComing += 1;
        } else {
            recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            trendingTags.setVisibility(View.VISIBLE);
            hashTagIsComing = 0;
        }
        autoSuggestHashViewModel.initiateApiCall(lastWord);
    }

    /**
     * Sets up the suggestion list; scrolling near its end asks the view model for the next page.
     */
    private void initializeAutosuggestRecyclerView() {
        autoSuggestedHashTagAdapter = new AutoSuggestedHashTagAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewAutoSuggestHashes.setLayoutManager(layoutManager);
        recyclerViewAutoSuggestHashes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAutoSuggestHashes.setAdapter(autoSuggestedHashTagAdapter);
        recyclerViewAutoSuggestHashes.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                autoSuggestHashViewModel.fetchNextPage();
            }
        });
    }

    /**
     * Sets up the trending list the same way, paging through trendingHashesViewModel on scroll.
     */
    private void intializeRecyclerView() {
        trendingHashTagAdapter = new TrendingHashTagAdapter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        trendingTags.setLayoutManager(layoutManager);
        trendingTags.setItemAnimator(new DefaultItemAnimator());
        trendingTags.setAdapter(trendingHashTagAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                trendingHashesViewModel.fetchNextPage();
            }
        };
        // Adds the scroll listener to RecyclerView
        trendingTags.addOnScrollListener(scrollListener);

    }

    /**
     * Adds blue and bold spans over the range from start to the third argument, which callers pass
     * as an end index (start + count). The spans are exclusive at both ends, so later text does
     * not take on the style, and each new range is colored by its own call. Any exception, such as
     * an out-of-range span, is swallowed and bumps the counter.
     */
    private void changeTheColor(String s, int start, int count) {
        try {
            mspanable = textEdit.getText();
            mspanable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), start, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mspanable.setSpan(new StyleSpan(Typeface.BOLD), start, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            hashTagIsComing++;
        }
    }

    /**
     * Runs before each edit and always returns the source unchanged, so it never alters the input
     * and only updates the counter. It acts only on deletions (empty source) or on replacements of
     * an existing range, and it checks the last space-separated word of the text before the edit:
     * backspacing in "go #tag" raises the counter, and in "#tag go" it resets it to 0.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (end == 0 ||dstart < dend) {
                String text = textEdit.getText().toString();
                String[] separated = text.split(" ");

                String lastWord = separated.length > 0 ? separated[separated.length-1] : "";

                if (lastWord.startsWith("#") ) {
                    hashTagIsComing++;
                }else {
                    hashTagIsComing = 0;
                }


            }

            return source;
        }
    };
    /**
     * Shared by both lists: passes the tag name, hash name and post count to HashPageActivity,
     * puts the trending list back, and clears the box.
     */
    @Override
    public void onTagClick(String tagName, String hashName, String postCount ,String hashMap) {
        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        trendingTags.setVisibility(View.VISIBLE);
        Intent intent = new Intent(getActivity(), HashPageActivity.class);
        intent.putExtra("hashName", hashName);
        intent.putExtra("Tagname", tagName);
        intent.putExtra("postcount",postCount);
        if(isFrom.equals("HEALTH")){
            intent.putExtra("isFromHealth", true);
        }
        startActivity(intent);
        textEdit.setText("");

    }

    /**
     * Only logs the visibility change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("VISIBILITY",""+isVisibleToUser);
    }
}
