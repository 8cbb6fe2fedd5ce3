/*
 * Shows a popup of feature entries with no title bar and reports which entry the user tapped. Each
 * click handler sends a fixed label string to the listener given at construction and then closes
 * the dialog, so the listener runs while the dialog is still showing. ButterKnife.bind in onCreate
 * attaches the annotated handlers to views in the layout.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class MoreFeaturesDialog extends Dialog {

    Context context;
    /**
     * Receives every label. It is called without a null check, so a null listener makes any tap
     * throw.
     */
    IMoreFeaturesClickListener iMoreFeatureItemClicked;


    public MoreFeaturesDialog(@NonNull Activity context,IMoreFeaturesClickListener iMoreFeatureItemClicked) {
        super(context);
        this.context = context;
        this.iMoreFeatureItemClicked = iMoreFeatureItemClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.more_features_dialog);
        // Binding needs the layout inflated above. It looks up each id named in the @OnClick
        // annotations and throws if any is missing.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cc_projects_layout)
    public void onProjectsClicked() {
        // The label is passed as written: tapping the projects row delivers "Projects". The
        // receiver gets these exact spellings, including "Toppost" and "Selectcategory", so
        // renaming one changes what it receives.
        iMoreFeatureItemClicked.MoreFeatureItemClicked("Projects");
        dismiss();

    }

    @OnClick(R.id.cc_companies_layout)
    public void onCompaniesClicked() {
        iMoreFeatureItemClicked.MoreFeatureItemClicked("Companies");
        dismiss();

    }

    @OnClick(R.id.cc_statistics_layout)
    public void onStatisticsClicked() {
        iMoreFeatureItemClicked.MoreFeatureItemClicked("Statistics");
        dismiss();

    }

    @OnClick(R.id.cc_languages_layout)
    public void onLanguageClicked() {
        iMoreFeatureItemClicked.MoreFeatureItemClicked("Languages");
        dismiss();

    }

    @OnClick(R.id.cc_following_layout)
    public void onFollowingClicked() {
        iMoreFeatureItemClicked.MoreFeatureItemClicked("Following");
        dismiss();

    }

    @OnClick(R.id.cc_top_post_layout)
    public void onTopPostClicked() {
        iMoreFeatureItemClicked.MoreFeatureItemClicked("Toppost");
        dismiss();

    }

    @OnClick(R.id.cc_search_layout)
    public void onSearchClicked() {
        iMoreFeatureItemClicked.MoreFeatureItemClicked("Search");
        dismiss();
    }


    @OnClick(R.id.cc_select_category_tv)
    public void onSelectCategoryClicked() {
        iMoreFeatureItemClicked.MoreFeatureItemClicked("Selectcategory");
        dismiss();

    }

    /**
     * Callback for the dialog's owner. The feature argument holds one of the eight fixed labels
     * sent by the click handlers.
     */
    public interface IMoreFeaturesClickListener{

        void MoreFeatureItemClicked(String feature);


    }
}
