/*
 * Registration screen that fills six dropdowns from string-array resources and copies each chosen
 * entry into a paired text field, where Saripaar `@NotEmpty` annotations let the `Validator` built
 * here require a value. `onCreateView` sets everything up in a fixed order: it inflates the
 * layout, binds the annotated fields and click handlers through ButterKnife, installs
 * keyboard-hiding touch listeners, and then attaches an adapter and listener to each spinner. Two
 * gender tiles swap background colours to show which one is picked, and the continue button opens
 * `MobileLoginActivity`. Validation errors appear either as an icon on an `EditText` or as a
 * snackbar on the root layout.
 */
package com.alranix.citizenchat.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

/**
 * The fragment itself implements `OnItemSelectedListener`, but each spinner below gets its own
 * anonymous listener instead.
 */
public class RegistrationFragment extends Fragment implements Validator.ValidationListener, AdapterView.OnItemSelectedListener {
    /**
     * Root view inflated in `onCreateView`; the same instance is returned to the framework and
     * used for binding.
     */
    private View view;
    private FragmentManager fragmentManager;
    /**
     * Built in `onCreateView` with this fragment as both the object it scans for rule annotations
     * and the listener it reports results to.
     */
    Validator validator;
    /**
     * Replaced by a new instance on each `displaySnackBarUtil` call.
     */
    SnackBarUtil snackBarUtil;
    String[] language = {"C", "C++", "Java", ".NET", "iPhone", "Android", "ASP.NET", "PHP"};

    /**
     * The layout id is spelled `natinalitySpinner`, and the binding looks it up by exactly that
     * id.
     */
    @BindView(R.id.natinalitySpinner)
    Spinner nationalitySpinnerList;
    /**
     * Only the nationality spinner's listener writes here, so the value always mirrors the last
     * item selected.
     */
    @NotEmpty
    @BindView(R.id.nationalityET)
    TextView nationalityTxt;

    @BindView(R.id.residencySpinner)
    Spinner residenceSpinnerList;
    @NotEmpty
    @BindView(R.id.residencyET)
    TextView residenceTxt;

    @BindView(R.id.citySpinner)
    Spinner citySpinnerList;
    @NotEmpty
    @BindView(R.id.cityET)
    TextView cityTxt;

    @BindView(R.id.occupationSpinner)
    Spinner occupationSpinnerList;
    @NotEmpty
    @BindView(R.id.occupationET)
    TextView occupationTxt;

    @BindView(R.id.languageSpinner)
    Spinner languageSpinnerList;
    @NotEmpty
    @BindView(R.id.languageET)
    TextView languageTxt;

    @BindView(R.id.hobbiesSpinner)
    Spinner hobbiesSpinnerList;
    @NotEmpty
    @BindView(R.id.hobbiesET)
    TextView hobbiesTxt;

    /**
     * Anchor view passed to every snackbar shown for validation errors.
     */
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    @NotEmpty
    @BindView(R.id.maleCnt)
    ConstraintLayout maleCnt;

    @NotEmpty
    @BindView(R.id.femaleCnt)
    ConstraintLayout femaleCnt;

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public RegistrationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_registration, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // This must run before any bound field is used below: it fills every `@BindView` field and
        // wires the `@OnClick` handlers.
        ButterKnife.bind(this, view);
        // Starting at the fragment's root view makes every descendant except `EditText`s hide the
        // keyboard when touched.
        setupUI(view.findViewById(R.id.registrationFragment));
        // Keeps the keyboard closed when the window gains focus, so it does not pop up over the
        // spinners.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The `Validator` reads the rule annotations on this fragment's fields; results go to
        // `onValidationSucceeded` or `onValidationFailed`.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // `simple_spinner_item` draws the closed spinner, and the dropdown resource set next draws
        // the rows of the open list.
        ArrayAdapter<CharSequence> nationalityAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.nationality_array, android.R.layout.simple_spinner_item);
        nationalityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nationalitySpinnerList.setAdapter(nationalityAdapter);
        nationalitySpinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String choosen = nationalitySpinnerList.getItemAtPosition(pos).toString();
                // A `Spinner` also reports its initial selection once it is laid out, so the field
                // normally holds the first array entry before the user touches it.
                nationalityTxt.setText(nationalitySpinnerList.getItemAtPosition(pos).toString());

            }

            // With nothing selected, the text field keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same pattern as nationality. Each spinner lists its own array and writes only to its
        // own TextView.
        ArrayAdapter<CharSequence> residenceAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.residence_array, android.R.layout.simple_spinner_item);
        residenceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        residenceSpinnerList.setAdapter(residenceAdapter);
        residenceSpinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String choosen = residenceSpinnerList.getItemAtPosition(pos).toString();
                residenceTxt.setText(residenceSpinnerList.getItemAtPosition(pos).toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> cityAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.city_array, android.R.layout.simple_spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinnerList.setAdapter(cityAdapter);
        citySpinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String choosen = citySpinnerList.getItemAtPosition(pos).toString();
                cityTxt.setText(citySpinnerList.getItemAtPosition(pos).toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> occupationAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.occupation_array, android.R.layout.simple_spinner_item);
        occupationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        occupationSpinnerList.setAdapter(occupationAdapter);
        occupationSpinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String choosen = occupationSpinnerList.getItemAtPosition(pos).toString();
                occupationTxt.setText(occupationSpinnerList.getItemAtPosition(pos).toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> languageAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.language_array, android.R.layout.simple_spinner_item);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinnerList.setAdapter(languageAdapter);
        languageSpinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String choosen = languageSpinnerList.getItemAtPosition(pos).toString();
                languageTxt.setText(languageSpinnerList.getItemAtPosition(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<CharSequence> hobbiesAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.hobbies_array, android.R.layout.simple_spinner_item);
        hobbiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hobbiesSpinnerList.setAdapter(hobbiesAdapter);
        hobbiesSpinnerList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String choosen = hobbiesSpinnerList.getItemAtPosition(pos).toString();
                hobbiesTxt.setText(hobbiesSpinnerList.getItemAtPosition(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The framework attaches this view; the bound fields stay valid while it is alive.
        return view;
    }

    /**
     * Each call builds a fresh `SnackBarUtil` on `constraintlayout` with the given message,
     * replacing the previous instance in the field.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }

    // Hides the soft keyboard when any non-EditText view in the tree is touched.
    public void setupUI(View view) {
        // `EditText`s are skipped so that tapping a text field can still bring up the keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so the view's own click, focus
                    // and scroll handling still runs.
                    return false;
                }
            });
        }

        // Depth-first walk over the whole tree; listeners are set once at call time, so views
        // added later get none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Together with `genderFemaleSelected`, this keeps exactly one tile in `reg_icon_bg` and
     * resets the other to `registration_color`; the choice is held only in these colours.
     */
    @OnClick(R.id.maleCnt)
    public void genderMaleSelected() {
        maleCnt.setBackgroundColor(getActivity().getResources().getColor(R.color.reg_icon_bg));
        femaleCnt.setBackgroundColor(getActivity().getResources().getColor(R.color.registration_color));

    }

    @OnClick(R.id.femaleCnt)
    public void genderFemaleSelected() {
        maleCnt.setBackgroundColor(getActivity().getResources().getColor(R.color.registration_color));
        femaleCnt.setBackgroundColor(getActivity().getResources().getColor(R.color.reg_icon_bg));
    }


    /**
     * Starts `MobileLoginActivity` with an intent that carries no extras; the current activity is
     * not finished, so Back returns here.
     */
    @OnClick(R.id.continueBtn)
    public void gotoLoginPage() {
        Intent intent = new Intent(getActivity(), MobileLoginActivity.class);
        startActivity(intent);
    }


    @Override
    public void onValidationSucceeded() {

    }

    /**
     * Receives one error per failing view and picks inline or snackbar display based on that
     * view's runtime type.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {

            View view = error.getView();
            // Joins the messages of every rule that failed on this view into one string.
            String message = error.getCollatedErrorMessage(getContext());


            // This checks the runtime class, so a field declared as `TextView` still gets the
            // inline error if the layout inflates an `EditText`.
            if (view instanceof EditText) {
                Drawable img = getActivity().getResources().getDrawable(R.drawable.error_icon);
                // The bounds make a 30 by 30 icon (right 20 minus left -10, bottom 30 minus top
                // 0), shifted 10 pixels to the left.
                img.setBounds(new Rect(-10, 0, 20, 30));
                ((EditText) view).setError(message, img);


            } else {
                // With several non-`EditText` errors, a new `SnackBarUtil` is built for each one
                // in turn, and only the last remains in the field.
                displaySnackBarUtil(message);

            }
        }
    }

    /**
     * These fragment-level callbacks receive no selections, because every spinner above registered
     * its own anonymous listener.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
