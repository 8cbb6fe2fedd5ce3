/*
 * Shows a dialog of radio options and saves the label of the checked option through PrefManager
 * when the next button is pressed, then closes. onCreate inflates the layout, binds the button and
 * its click handler, and hides the soft keyboard. It also walks the view tree so that touching any
 * non-text view hides the keyboard. The next-button handler uses the RadioGroup and PrefManager
 * that onCreate sets up, so it only works after onCreate has run.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.AddProductServiceNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.listener.AddProductServiceListener;
import com.alranix.citizenchat.models.AddProductService;

import java.util.ArrayList;

public class AddProductServiceDialog extends Dialog {
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    public Activity context;
    ArrayList<AddProductService> categoryList = new ArrayList<>();
    AddProductServiceNameAdapter countryNameAdapter;
    AddProductServiceListener productCategoryListener;
    boolean isCountrySelected = false;
    AddProductService selectedProdOrService = null;
    @BindView(R.id.country_next_btn)
    Button nextbtn;
    private RadioGroup radioLanguageGroup;
    private RadioButton radioLanguageButton;
    String previousSelected;

    PrefManager prefManager;

    /**
     * Only stores the arguments; no views exist until onCreate inflates the layout.
     */
    public AddProductServiceDialog(Activity context, AddProductServiceListener productCategoryListener, String selectedProdService) {
        super(context);
        this.context = context;
        this.previousSelected = selectedProdService;
        this.productCategoryListener = productCategoryListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_prod_service_dialog);
        // Binding after setContentView lets ButterKnife find country_next_btn in the inflated
        // layout and attach nextBtnClicked to it.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        categoryList = new ArrayList<>();

        // Starts the recursive keyboard-hiding setup at the dialog's root container, so every
        // descendant is covered.
        setupUI(findViewById(R.id.countydialog));
        // Keeps the keyboard from opening on its own when the dialog window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        radioLanguageGroup = (RadioGroup) findViewById(R.id.radioGroup);
        TextView title = findViewById(R.id.title);
        title.setText(context.getResources().getString(R.string.products_services));
    }

    /**
     * Walks the subtree depth first. Every view that is not an EditText, containers included, gets
     * a touch listener. For example, a layout holding a Button and an EditText ends with listeners
     * on the layout and the Button but not on the EditText, so tapping the text box can still
     * raise the keyboard.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and radio checks
                    // still reach the view's normal handling.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    public void logout(){
    }


    @OnClick(R.id.country_next_btn)
    public void nextBtnClicked() {
        // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById(-1) returns
        // null, which leads to the early return below.
        radioLanguageButton = (RadioButton) findViewById(radioLanguageGroup.getCheckedRadioButtonId());
        if (radioLanguageButton == null) {
            Toast.makeText(getContext(), "Please select any language", Toast.LENGTH_SHORT).show();
            return;
            }
        // The button's visible label, not its id, is the value that gets persisted.
        String male = radioLanguageButton.getText().toString();

        // prefManager is assigned in onCreate, so this call relies on the dialog having been
        // created.
        prefManager.setProductservice(male);
        dismiss();
    }
}
