/*
 * Collects an estimated budget, a currency plus an amount, and reports both through
 * EstimatedBudgetSelectListener. Tapping the currency field opens a CurrencyListDialog with this
 * dialog as its RegistrationListener, and currencyNextClicked stores the picked currency and shows
 * its name. Confirm runs Saripaar validation over the two @NotEmpty fields. On success,
 * currencyName and the typed amount go to the listener and the dialog dismisses; on failure, each
 * failing view gets an error icon.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CurrencyNameAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.SkillName;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

public class EstimatedBudgetDialog extends Dialog implements   CurrencyNameAdapter.CurrencySelectionListener , RegistrationListener, Validator.ValidationListener {
    /**
     * Created in onCreate after ButterKnife.bind, so the annotated fields already hold views when
     * validate runs.
     */
    Validator validator;
    CurrencyName currencyName;
    @BindView(R.id.currencyselect)
    @NotEmpty
    EditText currencyselect;
    @BindView(R.id.currencyamount)
    @NotEmpty
    EditText currencyamount;
    EstimatedBudgetSelectListener estimatedBudgetSelectListener;

    /**
     * Id of the current pick, handed back to CurrencyListDialog on the next tap; null until a
     * currency is chosen.
     */
    String currencyId =null;
    String currencyAmountEntered=null;

    public Activity context;

    public EstimatedBudgetDialog(Activity context, EstimatedBudgetSelectListener estimatedBudgetSelectListener ) {
        super(context);
        this.context = context;
        this.estimatedBudgetSelectListener =estimatedBudgetSelectListener;

    }

    public interface EstimatedBudgetSelectListener {
        void onEstimatedBudgetSubmitted (CurrencyName currencyName, String amount);

    }

    /**
     * RegistrationListener requires all these callbacks; in this dialog only currencyNextClicked
     * has a body, and the others do nothing.
     */
    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageName) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNames) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryName) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryName) {

    }

    @Override
    public void cityNextClicked(City city) {

    }

    @Override
    public void industryNextClicked(Industry Industry) {

    }

    @Override
    public void occupationNextClicked(Occupation selectedOccupation) {

    }

    @Override
    public void EmprangeNextClicked(Emprange selectedEmprange) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome selectedAnualincome) {

    }

    @Override
    public void experiencenextClicked(Experience selectedExperience) {

    }
    @Override
    public void nationalityNextClicked(Country selectedCountry) {

    }

    @Override
    public void currencyNextClicked( CurrencyName currencyName) {
        this.currencyName = currencyName;
        currencyId =currencyName.currencyID;
        currencyselect.setText(currencyName.getCurrencyname());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.estimated_budget_dialog);
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);


    }

    @OnClick(R.id.currencyselect)
    public void currencyselected(){
        final CurrencyListDialog currencyListDialog = new CurrencyListDialog(context, this,currencyId);
        currencyListDialog.show();
        // The transparent window background removes the default dialog frame behind the child
        // dialog's own layout.
        currencyListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // Saripaar reports back through onValidationSucceeded or onValidationFailed, since this
        // dialog was set as its listener in onCreate.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        afterSuccessCallsubmit();
    }


    public void afterSuccessCallsubmit() {
        // The amount is passed on as raw text, not parsed; currencyName is the object last stored
        // by currencyNextClicked.
        currencyAmountEntered = currencyamount.getText().toString();

        estimatedBudgetSelectListener.onEstimatedBudgetSubmitted(currencyName,currencyAmountEntered);
        dismiss();

    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Rect(-10, 5, 70, 70) gives the error icon an 80 by 65 pixel box shifted 10 pixels left;
        // any view that is not an EditText is treated as a TextView and also gets its message as a
        // Toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                Drawable dotdrawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                dotdrawable.setBounds(new Rect(-10, 5, 70, 70));
                ((EditText) view).setError(message, dotdrawable);
            } else {
                Drawable dotdrawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                dotdrawable.setBounds(new Rect(-10, 5, 70, 70));
                ((TextView) view).setError(message, dotdrawable);
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public void onCurrencySelected(CurrencyName currencyName, int position) {

    }

}
