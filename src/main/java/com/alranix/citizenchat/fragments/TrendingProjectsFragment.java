/*
 * Runs a hashtag search screen: a list of trending tags loaded through one view model, which gives
 * way to a suggestion list while the user types a word starting with '#'. The counter
 * hashTagIsComing is shared by the input filter, the text watcher, the debounce timer and
 * initiateAutoSuggestCall, and decides which list is shown; zero means no hashtag is being typed.
 * Each edit restarts a 300 ms timer whose task, on the UI thread, sends the last space-separated
 * word to the suggestion view model, whose results are observed into the suggestion adapter.
 * Pressing Enter or tapping a tag opens ProjectHashPageActivity with the tag and clears the input.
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

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ProjectHashPageActivity;
import com.alranix.citizenchat.adapters.AutoSuggestedHashTagAdapter;
import com.alranix.citizenchat.adapters.TrendingHashTagAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.viewmodels.AutoSuggestProjectsHashViewModel;
import com.alranix.citizenchat.viewmodels.ProjectsTrendingHashesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The single onTagClick method serves clicks from both adapters, since each adapter is built with
 * this fragment as its listener.
 */
public class TrendingProjectsFragment extends Fragment implements TrendingHashTagAdapter.AutoSuggestedHasItemClickListener, AutoSuggestedHashTagAdapter.AutoSuggestedHasItemClickListener {
    @BindView(R.id.hashtag_search_input)
    EditText textEdit;
    @BindView(R.id.top_trending_tags)
    RecyclerView trendingTags;
    @BindView(R.id.recycler_view_trendingtags)
    RecyclerView recyclerViewAutoSuggestHashes;


    ProjectsTrendingHashesViewModel trendingHashesViewModel;
    AutoSuggestProjectsHashViewModel autoSuggestHashViewModel;
    private TrendingHashTagAdapter trendingHashTagAdapter;
    private PrefManager prefManager;
    AutoSuggestedHashTagAdapter autoSuggestedHashTagAdapter;
    /**
     * Non-zero while the text being typed counts as a hashtag; most handlers increment it instead
     * of setting it, so only zero versus non-zero matters.
     */
    int hashTagIsComing = 0;
    private View view;
    private TrendingHashTagModel trendingHashTagModel;
    List<TrendingHashTagModel> trendingHashTagModelsList = new ArrayList<>();
    private Spannable mspanable;
    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.view)
    View divider;
    /**
     * Read from the fragment arguments; when true, the card and divider are hidden.
     */
    boolean isFromMomentsProjects = false;
    /**
     * Replaced on every text change, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cc_project_trending, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        textEdit.requestFocus();
        // The filter field is set at construction, so it is already non-null here.
        textEdit.setFilters(new InputFilter[]{filter});
        mspanable = textEdit.getText();
        // Both adapters are created before their observers are registered, so the observers find
        // non-null adapters.
        initializeAutosuggestRecyclerView();
        autoSuggestHashViewModel = ViewModelProviders.of(getActivity()).get(AutoSuggestProjectsHashViewModel.class);
        autoSuggestHashViewModel.init();
        intializeRecyclerView();
        trendingHashesViewModel = ViewModelProviders.of(getActivity()).get(ProjectsTrendingHashesViewModel.class);
        trendingHashesViewModel.init();
        // The trending list is requested as soon as the view exists, independent of any typing.
        trendingHashesViewModel.initiateApiCall();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("isFromMomentsProjects")){
                isFromMomentsProjects = bundle.getBoolean("isFromMomentsProjects");

            }
        }
        if (isFromMomentsProjects){
            cardView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed; a fresh
        // ArrayList is handed to the adapter so it never holds the view model's own list.
        trendingHashesViewModel.getTendingHashes().observe(getViewLifecycleOwner(), new Observer<List<TrendingHashTagModel>>() {
            @Override
            public void onChanged(List<TrendingHashTagModel> trendingHashTagModels) {
                if (trendingHashTagAdapter != null) {
                    trendingHashTagAdapter.submitList(new ArrayList<>(trendingHashTagModels));
                }
            }
        });
        textEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Acts only on key down, so one press opens the page once; spaces are encoded,
                // e.g. "my tag" becomes "my%20tag". Returning true consumes the key so no newline
                // reaches the text.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getActivity(), ProjectHashPageActivity.class);
                    intent.putExtra("Tagname", textEdit.getText().toString().replaceAll(" ", "%20"));
                    startActivity(intent);
                    textEdit.setText("");
                    return true;
                }
                return false;
            }
        });
        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Once the text holds a space or newline, the last word decides the mode: "hello
                // #to" ends in "#to" and increments the counter, while "#to day" ends in "day" and
                // resets it to zero.
                if (charSequence.toString().contains(" ") || textEdit.getText().toString().contains("\n")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                    String[] split = charSequence.toString().replaceAll("\n", " ").split(" ");
                    if (split.length > 0 && (split[split.length - 1].startsWith("#") || (split[split.length - 1].contains("\n") && split[split.length - 1].replaceAll("\n", "").startsWith("#")))) {
                        hashTagIsComing++;
                    } else {
                        hashTagIsComing = 0;
                        trendingTags.setVisibility(View.VISIBLE);
                    }

                }
                String charave = "";
                // charAt(start) throws when text is removed at the end, e.g. deleting 'b' from
                // "ab" gives start 1 on a text of length 1; the catch leaves charave empty so no
                // branch below fires.
                try {
                    charave = Character.toString(charSequence.charAt(start));
                    Log.i(getClass().getSimpleName(), "CHARACTER OF NEW WORD: " + charave);
                } catch (Exception e) {
                    charave = "";
                }
                // A newly typed '#' switches to the suggestion list and colours the inserted range
                // from start to start + count.
                if (charave.equals("#")) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
                    trendingTags.setVisibility(View.GONE);
                    changeTheColor(charSequence.toString().substring(start), start, (start + count));
                    hashTagIsComing++;
                }
                if (charave.equals(" ") && charSequence.toString().length() == 0) {
                    recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
                    trendingTags.setVisibility(View.VISIBLE);
                    hashTagIsComing = 0;
                }

                // While a hashtag is in progress, each inserted range is coloured; for a
                // just-typed '#' this runs as well, since the counter was already raised above.
                if (hashTagIsComing != 0) {
                    changeTheColor(charSequence.toString().substring(start), start, (start + count));
                    hashTagIsComing++;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: drop the pending lookup and start a new one after a short pause
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the timer thread; the fragment may already be detached, leaving
                        // no activity to post to.
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Views are only touched here, on the UI thread. split drops
                                // trailing empty strings, so "hi #ab " still sends "#ab"; text
                                // without a space is sent whole.
                                if (hashTagIsComing != 0) {
                                    if (editable.toString().contains(" ")) {
                                        String[] split = editable.toString().replaceAll("\n", " ").split(" ");
                                        initiateAutoSuggestCall(split[split.length - 1]);
                                    } else {
                                        initiateAutoSuggestCall(editable.toString());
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
        // Shows the keyboard and resizes the layout so the lists stay visible above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Observed with the fragment as owner, not its view lifecycle. A non-empty result fills
        // the suggestion adapter; an empty one clears the list and falls back to the trending
        // tags.
        autoSuggestHashViewModel.getTendingHashes().observe(this, new Observer<List<TrendingHashTagModel>>() {
            @Override
            public void onChanged(List<TrendingHashTagModel> trendingHashTagModels) {
                if (autoSuggestedHashTagAdapter != null && trendingHashTagModels.size() > 0) {
                    autoSuggestedHashTagAdapter.notifyDataSetChanged();
                    autoSuggestedHashTagAdapter.submitList(new ArrayList<>(trendingHashTagModels));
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any pending debounce task so it cannot reach views that no longer exist.
        timer.cancel();
    }

    /**
     * Chooses the visible list from the counter, raising it again when non-zero, but forwards
     * hashstring to the view model in either case.
     */
    private void initiateAutoSuggestCall(String hashstring) {
        trendingTags.setVisibility(View.GONE);
        if (hashTagIsComing != 0) {
            recyclerViewAutoSuggestHashes.setVisibility(View.VISIBLE);
            trendingTags.setVisibility(View.GONE);
            hashTagIsComing++;
        } else {
            recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
            trendingTags.setVisibility(View.VISIBLE);
            hashTagIsComing = 0;
        }

        autoSuggestHashViewModel.initiateApiCall(hashstring);
    }

    /**
     * Vertical list of suggestions, with this fragment receiving tag clicks.
     */
    private void initializeAutosuggestRecyclerView() {
        autoSuggestedHashTagAdapter = new AutoSuggestedHashTagAdapter(getContext(), TrendingProjectsFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewAutoSuggestHashes.setLayoutManager(layoutManager);
        recyclerViewAutoSuggestHashes.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAutoSuggestHashes.setAdapter(autoSuggestedHashTagAdapter);
    }

    /**
     * Vertical list of trending tags, with this fragment receiving tag clicks.
     */
    private void intializeRecyclerView() {
        trendingHashTagAdapter = new TrendingHashTagAdapter(getContext(), TrendingProjectsFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        trendingTags.setLayoutManager(layoutManager);
        trendingTags.setItemAnimator(new DefaultItemAnimator());
        trendingTags.setAdapter(trendingHashTagAdapter);
    }

    /**
     * Applies a blue foreground and a bold span over start to end on the live Editable, so the
     * text keeps both styles. A range outside the current text throws; the catch increments the
     * counter instead.
     */
    private void changeTheColor(String charave, int start, int end) {

        try {
            mspanable = textEdit.getText();
            mspanable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBluereward)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mspanable.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            hashTagIsComing = hashTagIsComing + 1;
        }
    }

    /**
     * Runs before each edit is applied, so it reads the text as it was. end == 0 means nothing is
     * inserted (a deletion), and dstart < dend means existing text is replaced; only then is the
     * counter recomputed from the last space-separated word. Returning source leaves the input
     * unchanged.
     */
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (end == 0 || dstart < dend) {
                String val = textEdit.getText().toString();
                String[] split = val.split(" ");
                if (split.length > 0 && split[split.length - 1].startsWith("#")) {
                    hashTagIsComing++;
                } else {
                    hashTagIsComing = 0;
                }
            }
            return source;
        }
    };

    /**
     * Opens the tag page with its id, name and post count; contestID is added only when a contest
     * id is present. Clearing the input afterwards fires the text watcher once more.
     */
    @Override
    public void onTagClick(String tagName, String hashId, String postCount, String contestId) {
        recyclerViewAutoSuggestHashes.setVisibility(View.GONE);
        trendingTags.setVisibility(View.VISIBLE);
        Intent intent = new Intent(getActivity(), ProjectHashPageActivity.class);
        intent.putExtra("hashName", hashId);//hashId
        intent.putExtra("Tagname", tagName);//TagName
        intent.putExtra("postcount", postCount);//postCount
        if (contestId != null) {
            intent.putExtra("contestID", contestId);//contest id
        }
        startActivity(intent);
        textEdit.setText("");
    }
}
