/*
 * Presents a bottom sheet of course categories and reports the tapped one to a
 * CoursecategoryLikeClickListener. onCreateView inflates and binds the layout, gets an
 * activity-scoped CourseCategoryViewModel, starts its fetch and sets up the adapter. It then
 * observes two LiveData values: the course list, copied into the adapter, and a loading status
 * that switches between the spinner and the list. A category tap forwards the model to the
 * listener and dismisses the sheet.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CourseCategoryAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CourseCategoryModel;
import com.alranix.citizenchat.viewmodels.CourseCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class CoursesFilterDialog extends BottomSheetDialogFragment implements CourseCategoryAdapter.CategoryItemClickListener {
    View view;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.categories_recyclerview)
    RecyclerView categorylistrecyclerview;
    @BindView(R.id.categorymain_layout)
    ConstraintLayout categorymainlayout;
    CourseCategoryAdapter courseCategoryAdapter;
    private CourseCategoryViewModel courseCategoryViewModel;
    PrefManager prefManager;
    /**
     * Defaults to "all" and is passed to the adapter as the currently selected category.
     */
    String selectedCategory = "all";
    ArrayList<CourseCategoryModel> CoursecategoryList = new ArrayList<>();
    Context context;
    CoursecategoryLikeClickListener coursecategoryLikeClickListener;

    /**
     * Used by the framework when it recreates the sheet, which then closes, having no listener.
     */
    public CoursesFilterDialog() {
    }

    /**
     * Only this constructor sets the listener, so the sheet must be created through it for
     * onCategoryClicked to have someone to report to.
     */
    public CoursesFilterDialog(Activity context,CoursecategoryLikeClickListener coursecategoryLikeClickListener,String selectedCategory) {
        this.context = context;
        this.coursecategoryLikeClickListener=coursecategoryLikeClickListener;
        this.selectedCategory = selectedCategory;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = R.style.AppBottomSheetDialogTheme;
        setStyle(DialogFragment.STYLE_NORMAL, theme);
        if (coursecategoryLikeClickListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.courses_bottomsheet_layout, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this, view);
        // The view model is scoped to the activity, so its data outlives this sheet and is shared
        // with any other user of the same class in that activity.
        courseCategoryViewModel = ViewModelProviders.of(getActivity()).get(CourseCategoryViewModel.class);
        courseCategoryViewModel.init();
        courseCategoryViewModel.fetchCourseList();
        // The adapter is created before the observers are attached, so the first list delivered
        // already finds it non-null.
        initializeCoursesListrecyclerview();
        courseCategoryViewModel.getCourses().observe(this, new Observer<List<CourseCategoryModel>>() {
            @Override
            public void onChanged(List<CourseCategoryModel> orders) {
                if (courseCategoryAdapter != null) {
                    // submitList gets a fresh copy rather than the view model's own list instance.
                    courseCategoryAdapter.submitList(new ArrayList<>(orders));
                }
            }
        });

        courseCategoryViewModel.getLoadingStatus().observe(this, new Observer<CourseCategoryViewModel.STATUS>() {
            @Override
            public void onChanged(CourseCategoryViewModel.STATUS status) {
                // Status values other than these three leave the views as they are.
                switch (status) {
                    case LOADING:
                        initiateYourCourseLoders();
                        break;
                    case LOADED:
                        onYourCoursesSuccessResponse();
                        break;
                    case NODATA:
                        onYourCoursesErrorResponse();
                        break;
                }
            }
        });
        return view;
    }

    public void initiateYourCourseLoders() {
        spinKitView.setVisibility(View.VISIBLE);
        categorylistrecyclerview.setVisibility(View.GONE);
    }

    public void onYourCoursesSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        categorylistrecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * NODATA hides the spinner and the list only when the view model holds no courses; if earlier
     * data exists, the list stays visible.
     */
    public void onYourCoursesErrorResponse() {
        if (courseCategoryViewModel.getCourses().getValue() == null || courseCategoryViewModel.getCourses().getValue().size() <= 0) {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            categorylistrecyclerview.setVisibility(View.GONE);
        }
    }


    public void initializeCoursesListrecyclerview() {

        courseCategoryAdapter = new CourseCategoryAdapter(getActivity(), this,selectedCategory);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        categorylistrecyclerview.setLayoutManager(layoutManager);
        categorylistrecyclerview.setItemAnimator(new DefaultItemAnimator());
        categorylistrecyclerview.setAdapter(courseCategoryAdapter);

    }

    @Override
    public void onCategoryClicked(int pos, CourseCategoryModel courseCategoryModel) {
        // The listener is told about the choice before the sheet closes.
        coursecategoryLikeClickListener.onCategorySelected(courseCategoryModel);

        dismiss();
    }

    /**
     * Implemented by the caller to receive the category the user tapped.
     */
    public interface  CoursecategoryLikeClickListener{
        void onCategorySelected(CourseCategoryModel coursecategoryName);
    }
}
