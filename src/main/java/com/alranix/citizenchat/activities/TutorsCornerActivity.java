/*
 * Runs the tutor screen. The user picks a subject and then a subject category from dialogs, and
 * other taps open the registration, deregistration and validation dialogs or a popup menu. The
 * chosen subject comes back through displaysubjectsList and the category through
 * displaysubjectsCategoryList; both are callbacks from dialogs that receive this activity as their
 * listener. The category dialog opens only after a subject is picked, and it receives the ID that
 * displaysubjectsList stored through prefManager's selected-country setter. Each dialog is shown
 * with a transparent window background.
 */
package com.alranix.citizenchat.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.SubjectsCategoryListDialog;
import com.alranix.citizenchat.alerts.SubjectsListDialog;
import com.alranix.citizenchat.alerts.TutorApprovalDialog;
import com.alranix.citizenchat.alerts.TutorDeRegisterDialog;
import com.alranix.citizenchat.alerts.TutorValidationDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.SubjCategoryModel;
import com.alranix.citizenchat.models.SubjectName;
import com.alranix.citizenchat.utils.SnackBarUtil;

public class TutorsCornerActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener,
        SubjectsListDialog.SubjectsListListener,SubjectsCategoryListDialog.SubCategoryListListener {
    @BindView(R.id.btn_register)
    Button registerbtn;
    @BindView(R.id.tutorsactivity)
    ConstraintLayout tutorsactivity;
    @BindView(R.id.tv_subject)
    TextView subject_tv;
    @BindView(R.id.tv_sub_category)
    TextView subjectcategory_tv;
    SnackBarUtil snackBarUtil;
    String countryID=null;
  /**
   * selectedsubjectId stays null until a subject is picked, and subjectCategoruClicked checks that
   * null to decide whether the category dialog may open.
   */
  String selectedsubjectId;
    String selectedsubjectName;
    /**
     * By the code, selectedcityId and selectedcityName hold the chosen subject category.
     * selectedcityId is passed back into the category dialog.
     */
    String selectedcityId;
    String selectedcityName;
    PrefManager prefManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutors_corner);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        selectedcityId=null;
    }


    private void displaySnackBarUtil(String message) {
        // Only the constructor is called here. Each message replaces the previous instance in
        // snackBarUtil.
        snackBarUtil = new SnackBarUtil(this, tutorsactivity, message);
    }

    @OnClick(R.id.back_btn)
    public void backpressed(){
        super.onBackPressed();
    }

    @OnClick(R.id.tv_subject)
    public void subjectclicked(){
        // The current subject ID is passed along; on the first open it is null.
        SubjectsListDialog dialog=new SubjectsListDialog(this,this,selectedsubjectId);
        dialog.show();
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.tv_sub_category)
    public void subjectCategoruClicked(){
        // Without a chosen subject there is nothing to list categories for, so a snackbar asks the
        // user to pick one first.
        if (selectedsubjectId != null) {
            // The first ID comes from getSelectedCountryID, which displaysubjectsList has just set
            // to the subject's ID. The dialog also gets the subject name and the current category
            // ID, which is null until a category is picked.
            SubjectsCategoryListDialog dialog=new SubjectsCategoryListDialog(this,this,
                    prefManager.getSelectedCountryID(),selectedsubjectName,selectedcityId);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            displaySnackBarUtil(getString(R.string.Please_Select_Category_of_subject));
        }

    }


    @OnClick(R.id.btn_register)
    public void dialogclicked(){
            TutorApprovalDialog dialog=new TutorApprovalDialog(this);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.crtft1_layout)
    public void degisterClicked(){
        TutorDeRegisterDialog dialog=new TutorDeRegisterDialog(this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.crtft2_layout)
    public void tutorValidationClicked(){
        TutorValidationDialog dialog=new TutorValidationDialog(this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void displaysubjectsList(SubjectName name) {
                // Besides updating the fields and the label, the pick is stored through
                // setSelectedCountryName and setSelectedCountryID, which subjectCategoruClicked
                // reads back. Any error shown on the subject view is cleared.
                selectedsubjectId = name.getSubjectId();
                selectedsubjectName = name.getSubjectName();
                subject_tv.setText(selectedsubjectName);
                prefManager.setSelectedCountryName(selectedsubjectName);
                prefManager.setSelectedCountryID(selectedsubjectId);
                subject_tv.setError(null);
    }

    @Override
    public void displaysubjectsCategoryList(SubjCategoryModel model) {
        // A new category replaces the old one and clears any error on the category view. The
        // chosen subject is left unchanged.
        selectedcityId = model.getSubjectCategoryId();
        selectedcityName = model.getSubjectCategoryName();
        subjectcategory_tv.setText(selectedcityName);
        subjectcategory_tv.setError(null);
    }

    /**
     * The popup's style depends on the night mode status: only "on" selects the dark style.
     */
    public void showpopup(View view){

        ContextThemeWrapper ctw;
        if (prefManager.getDarkModeStatus().equals("on")) {
            ctw = new ContextThemeWrapper ( this , R.style.tutorsPopupMenuDark);
        }else
        {
            ctw = new ContextThemeWrapper( this , R.style.PopupMenu);
        }
        PopupMenu popupMenu=new PopupMenu( ctw,view );
        popupMenu.setOnMenuItemClickListener( this);
        popupMenu.inflate( R.menu.tutors_menu );
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the item as handled. Any item not listed returns false, so the menu
        // reports it as not consumed.
        switch (item.getItemId()) {
            case R.id.tv_Edit:
                Toast.makeText( getApplicationContext(),"Item 1 Selected",Toast.LENGTH_LONG ).show();
                return true;
            case  R.id.tv_deregister:
                opendeRegisterDialog();
                return true;
            default:
                return false;
        }
    }

    /**
     * Opens the same deregistration dialog as degisterClicked, reached here from the popup menu.
     */
    public void opendeRegisterDialog(){
        TutorDeRegisterDialog dialog=new TutorDeRegisterDialog(this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
