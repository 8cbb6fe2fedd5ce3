/*
 * Shows a questionnaire, paged sideways one question at a time, and a vertically scrolling FAQ
 * list, each fed by its own view model. onCreateView binds the views, initialises both view models
 * and recycler views, then observes each view model's list, which is copied into its adapter, and
 * its status, which decides which spinner or list is visible. Tapping a card highlights it and
 * switches the visible list; the FAQ card also resets and reloads the FAQ data, and further FAQ
 * pages load as the list scrolls. Answers arrive through the adapter callbacks; after the last
 * question the selections go to DiseaseResultActivity, and a RESULT_OK return resets and refetches
 * the questions.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.DiseaseResultActivity;
import com.alranix.citizenchat.adapters.DiseaseFaqListAdapter;
import com.alranix.citizenchat.adapters.DiseaseQuestionListAdapter;
import com.alranix.citizenchat.alerts.CovideSuggestionDialog;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DiseaseFaq;
import com.alranix.citizenchat.models.DiseaseQuestion;
import com.alranix.citizenchat.viewmodels.DiseaseFaqViewModel;
import com.alranix.citizenchat.viewmodels.DiseaseQuestionsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the question adapter's listener, so option taps and Next presses reach
 * onOptionSelected and onNextClicked.
 */
public class CovidMainFragment extends Fragment implements DiseaseQuestionListAdapter.OptionSelectionListener{
    View view;
    PrefManager prefManager;
    @BindView(R.id.take_test_card)
    CardView takeTestCard;
    @BindView(R.id.info_card)
    CardView infoCard;
    @BindView(R.id.covid_title_tv)
    TextView covidTitleTv;
    @BindView(R.id.sub_title_tv)
    TextView covidSubtitleTv;
    @BindView(R.id.qa_title_tv)
    TextView qaTitleTv;
    @BindView(R.id.qa_sub_title_tv)
    TextView qaSubtitleTv;
    @BindView(R.id.questions_spin_kit)
    SpinKitView questionsSpinKitView;
    @BindView(R.id.faq_spin_kit)
    SpinKitView faqSpinKitView;
    @BindView(R.id.questions_recyclerview)
    RecyclerView questionsRecyclerView;
    @BindView(R.id.info_recyclerview)
    RecyclerView faqRecyclerView;
    DiseaseQuestionListAdapter diseaseQuestionListAdapter;
    DiseaseFaqListAdapter diseaseFaqListAdapter;
    DiseaseQuestionsViewModel diseaseQuestionsViewModel;
    DiseaseFaqViewModel diseaseFaqViewModel;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_covid_main, container, false);
        // Binding must come before the initialise methods below, which configure the bound
        // RecyclerViews.
        ButterKnife.bind(this,view);
        prefManager = PrefManager.getInstance();
        // ViewModelProviders.of(this) scopes both view models to this fragment rather than to the
        // host activity.
        diseaseQuestionsViewModel = ViewModelProviders.of(this).get(DiseaseQuestionsViewModel.class);
        diseaseQuestionsViewModel.init();
        diseaseFaqViewModel = ViewModelProviders.of(this).get(DiseaseFaqViewModel.class);
        diseaseFaqViewModel.init();
        // Both adapters are created here, before the observers that submit lists to them are
        // attached.
        inializeQuestionsRecyclerView();
        inializeFaqRecyclerView();

        // The adapter is handed a new ArrayList rather than the view model's own list, so later
        // changes to that list do not alter what the adapter holds.
        diseaseQuestionsViewModel.getUsersList().observe(this, new Observer<List<DiseaseQuestion>>() {
            @Override
            public void onChanged(List<DiseaseQuestion> diseaseQuestions) {
                diseaseQuestionListAdapter.submitList(new ArrayList<>(diseaseQuestions));
            }
        });
        // LOADING shows the question spinner, LOADED the question list, and NODATA hides both; a
        // status with no case falls through and changes nothing.
        diseaseQuestionsViewModel.getLoadingStatus().observe(this, new Observer<DiseaseQuestionsViewModel.STATUS>() {
            @Override
            public void onChanged(DiseaseQuestionsViewModel.STATUS status) {
                switch (status){
                    case LOADING:
                        initiateQuestionsLoders();
                        break;
                    case LOADED:
                        onQuestionsSuccessResponse();
                        break;
                    case NODATA:
                        noQuestionsResponse();
                        break;
                }
            }
        });
        diseaseFaqViewModel.getUsersList().observe(this, new Observer<List<DiseaseFaq>>() {
            @Override
            public void onChanged(List<DiseaseFaq> diseaseFaqList) {
                diseaseFaqListAdapter.submitList(new ArrayList<>(diseaseFaqList));
            }
        });
        // Same pattern for the FAQ section; each of these handlers also hides both question views,
        // so a status callback never leaves the two sections shown together.
        diseaseFaqViewModel.getLoadingStatus().observe(this, new Observer<DiseaseFaqViewModel.STATUS>() {
            @Override
            public void onChanged(DiseaseFaqViewModel.STATUS status) {
                switch (status){
                    case LOADING:
                        initiateFaqLoders();
                        break;
                    case LOADED:
                        onFaqSuccessResponse();
                        break;
                    case NODATA:
                        noFaqResponse();
                        break;
                }
            }
        });

        // The suggestion dialog appears each time the view is created until the stored preference
        // says not to show it again; its window background is set to transparent after show().
        if(!prefManager.getDoNotShowAgainCovidDialog()){
            CovideSuggestionDialog covideSuggestionDialog = new CovideSuggestionDialog(getActivity());
            covideSuggestionDialog.show();
            covideSuggestionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return view;
    }
    /**
     * PagerSnapHelper with a horizontal LinearLayoutManager makes the question list stop on one
     * item at a time instead of scrolling freely.
     */
    private void inializeQuestionsRecyclerView(){
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(questionsRecyclerView);
        diseaseQuestionListAdapter = new DiseaseQuestionListAdapter(getActivity(),this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        questionsRecyclerView.setLayoutManager(mLayoutManager);
        questionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        questionsRecyclerView.setAdapter(diseaseQuestionListAdapter);
    }
    /**
     * Shows only the FAQ spinner and hides the FAQ list and both question views.
     */
    public void initiateFaqLoders() {
        faqSpinKitView.setVisibility(View.VISIBLE);
        faqRecyclerView.setVisibility(View.GONE);
        questionsRecyclerView.setVisibility(View.GONE);
        questionsSpinKitView.setVisibility(View.GONE);

    }
    public void onFaqSuccessResponse() {
        faqSpinKitView.setVisibility(View.GONE);
        faqRecyclerView.setVisibility(View.VISIBLE);
        questionsRecyclerView.setVisibility(View.GONE);
        questionsSpinKitView.setVisibility(View.GONE);
    }
    /**
     * Hides the spinner and both question views, and hides the FAQ list only when the view model
     * holds no items. Example: with 20 FAQs from earlier pages and an empty next page, those 20
     * stay on screen; with 0, the list is hidden.
     */
    public void noFaqResponse() {
        faqSpinKitView.setVisibility(View.GONE);
        // Keep the list shown when earlier pages were already loaded
        if(diseaseFaqViewModel.getUsersList().getValue().size()<=0)
        faqRecyclerView.setVisibility(View.GONE);
        questionsRecyclerView.setVisibility(View.GONE);
        questionsSpinKitView.setVisibility(View.GONE);
    }
    public void initiateQuestionsLoders() {
        faqSpinKitView.setVisibility(View.GONE);
        faqRecyclerView.setVisibility(View.GONE);
        questionsRecyclerView.setVisibility(View.GONE);
        questionsSpinKitView.setVisibility(View.VISIBLE);

    }
    public void onQuestionsSuccessResponse() {
        faqSpinKitView.setVisibility(View.GONE);
        faqRecyclerView.setVisibility(View.GONE);
        questionsRecyclerView.setVisibility(View.VISIBLE);
        questionsSpinKitView.setVisibility(View.GONE);
    }
    /**
     * With no questions, every spinner and list of both sections ends up hidden.
     */
    public void noQuestionsResponse() {
        faqSpinKitView.setVisibility(View.GONE);
        faqRecyclerView.setVisibility(View.GONE);
        questionsRecyclerView.setVisibility(View.GONE);
        questionsSpinKitView.setVisibility(View.GONE);

    }
    /**
     * FAQs use a vertical LinearLayoutManager. The scroll listener calls fetchNextPage when the
     * user nears the end of the loaded items; its page and count arguments are not used, since
     * fetchNextPage takes none.
     */
    private void inializeFaqRecyclerView(){
        diseaseFaqListAdapter = new DiseaseFaqListAdapter(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        faqRecyclerView.setLayoutManager(mLayoutManager);
        faqRecyclerView.setItemAnimator(new DefaultItemAnimator());
        faqRecyclerView.setAdapter(diseaseFaqListAdapter);
        endlessRecyclerViewScrollListener =new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                diseaseFaqViewModel.fetchNextPage();
            }
        };
        faqRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }
    /**
     * First resets both cards to the unselected colours, then recolours only the chosen one, so
     * the result does not depend on which card was highlighted before. The chosen card gets a blue
     * background, white text and a half-transparent subtitle, and its list is shown while the
     * other list is hidden.
     */
    public void updateBackgrounds(boolean isTakeTestSelected){
        takeTestCard.setCardBackgroundColor(getResources().getColor(R.color.card_background));
        covidTitleTv.setTextColor(getResources().getColor(R.color.colorBluereward));
        covidSubtitleTv.setTextColor(getResources().getColor(R.color.colorGrey));
        covidSubtitleTv.setAlpha(1f);



        infoCard.setCardBackgroundColor(getResources().getColor(R.color.card_background));
        qaTitleTv.setTextColor(getResources().getColor(R.color.colorBluereward));
        qaSubtitleTv.setTextColor(getResources().getColor(R.color.colorGrey));
        qaSubtitleTv.setAlpha(1f);

        if(isTakeTestSelected){
            takeTestCard.setCardBackgroundColor(getResources().getColor(R.color.colorBluereward));
            covidTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
            covidSubtitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
            covidSubtitleTv.setAlpha(.5f);
            questionsRecyclerView.setVisibility(View.VISIBLE);
            faqRecyclerView.setVisibility(View.GONE);
        }
        else{
            infoCard.setCardBackgroundColor(getResources().getColor(R.color.colorBluereward));
            qaTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
            qaSubtitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
            qaSubtitleTv.setAlpha(.5f);
            questionsRecyclerView.setVisibility(View.GONE);
            faqRecyclerView.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Highlights the questionnaire card and shows the question list.
     */
    @OnClick(R.id.take_test_card)
    public void takeTestCardClicked(){
        updateBackgrounds(true);
        if(diseaseQuestionsViewModel.getUsersList() == null){
            diseaseQuestionsViewModel.loadFaq();
        }

    }
    /**
     * Each tap clears the FAQ view model's data before loading, so the list is rebuilt from the
     * start rather than appended to.
     */
    @OnClick(R.id.info_card)
    public void infoCardClicked(){
        updateBackgrounds(false);
        diseaseFaqViewModel.resetData();
        diseaseFaqViewModel.loadFaq();
    }

    /**
     * Stores the choice in the view model, then redraws only that question's item. Example:
     * choosing option 2 on question 0 refreshes item 0 alone.
     */
    @Override
    public void onOptionSelected(int questionPosition, int optionPosition) {
        diseaseQuestionsViewModel.updateSelection(questionPosition,optionPosition);
        diseaseQuestionListAdapter.notifyItemChanged(questionPosition);
    }

    /**
     * position is the index of the question whose Next was pressed. With 5 questions and position
     * 4, the selected options go to DiseaseResultActivity as the "optionsList" extra under request
     * code 232; with position 1, the view model adds the next question and the list scrolls to
     * item 2.
     */
    @Override
    public void onNextClicked(int position) {
        if(diseaseQuestionsViewModel.getTotalQuestionsCount()-1 == position){
            Intent intent = new Intent(getActivity(), DiseaseResultActivity.class);
            intent.putExtra("optionsList",diseaseQuestionsViewModel.getSelectedOptions());
            startActivityForResult(intent,232);
        }
        else{
            diseaseQuestionsViewModel.addNextQuestion(position);
            questionsRecyclerView.smoothScrollToPosition(position+1);
        }


    }
    /**
     * Only request code 232 with RESULT_OK, which is the result screen opened from onNextClicked,
     * resets the questions view model and fetches again; a cancelled return keeps the current
     * answers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 232 && resultCode == Activity.RESULT_OK) {
            diseaseQuestionsViewModel.resetData();
            diseaseQuestionsViewModel.fetchLikesList();
        }
    }
}
