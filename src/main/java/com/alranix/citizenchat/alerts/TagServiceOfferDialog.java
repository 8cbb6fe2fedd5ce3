/*
 * Fetches the user's services from the backend, lists them in a RecyclerView and lets the user
 * pick one. onCreate inflates and binds the layout, adds keyboard-hiding touch handlers and calls
 * getproductsList, whose success callback hides the loader and passes the list to
 * populateproductList. That method builds the adapter and preselects the service whose ID equals
 * previousSelected. The adapter reports taps through onServiceSelect, which stores the choice, and
 * the select button forwards it to both listeners given to the constructor before dismissing.
 * isProductSelected and selectedProduct carry the choice between these steps.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ServiceOfferAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.ServicesListResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.ContextUtils;

public class TagServiceOfferDialog extends Dialog implements ServiceOfferAdapter.ServiceSelectionListener {
    /**
     * Backing list for the adapter; it is cleared and refilled on each successful fetch.
     */
    ArrayList<Service> productList = new ArrayList<>();
    public Activity context;
    /**
     * Holds the chosen service, set either by a tap in onServiceSelect or by a previousSelected
     * match in populateproductList.
     */
    Service selectedProduct =null;
    ServiceOfferAdapter.ServiceSelectionListener productSelectionListener;
    ServiceOfferAdapter productOfferAdapter;
    /**
     * Gates the select button; it goes true together with selectedProduct.
     */
    boolean isProductSelected= false;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Service ID to preselect when the list arrives; null preselects nothing.
     */
    String  previousSelected;
    OnButtonNextClickedInterface2 onButtonNextClickedInterface;
    @BindView(R.id.products_recyclerview)
    RecyclerView productsrecyclerview;
    PrefManager prefManager;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.btn_select)
    Button selectbtn;
    /**
     * Not changed in this class; it is the position passed to the selection listener.
     */
    int index = 0;
    @BindView(R.id.empty_search)
    TextView empty_search;

    @Override
    public void onServiceSelect(Service selectedProduct1, int positon) {
        isProductSelected = true;
        productOfferAdapter.notifyDataSetChanged();
        selectedProduct = selectedProduct1;

    }
    public void checkEmptyList(){
        // Example: an empty response leaves size 0, so the empty-service message is shown; any
        // service at all hides it.
        if (productList.size() == 0){
            empty_search.setVisibility(View.VISIBLE);
            empty_search.setText(R.string.empty_servicelist);
        }else {
            empty_search.setVisibility(View.GONE);

        }
    }
    @OnClick(R.id.btn_select)
    public void selectbtnClicked(){
        // Taps before any choice do nothing. After a choice, the selection listener gets the
        // service and index, the next-button callback gets its ID and name, and the dialog closes.
        if (isProductSelected) {
            productSelectionListener.onServiceSelect(selectedProduct,index);
            onButtonNextClickedInterface.onButtonNextClicked2(selectedProduct.getServiceID(), selectedProduct.getServiceName());
            dismiss();
        }
    }
    /**
     * Only stores the arguments; views are bound later in onCreate.
     */
    public TagServiceOfferDialog(Activity context,ServiceOfferAdapter.ServiceSelectionListener productSelectionListener,String  previousSelected,OnButtonNextClickedInterface2  onButtonNextClickedInterface) {
        super(context);
        this.context=context;
        this.previousSelected=previousSelected;
        this.productSelectionListener=productSelectionListener;
        this.onButtonNextClickedInterface=onButtonNextClickedInterface;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tag_product_offer);
        // Binding has to follow setContentView so the required views exist to be found.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        // Only con_header and the views below it get the keyboard-hiding touch handler.
        setupUI(findViewById(R.id.con_header));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The fetch starts after binding because both callbacks touch the bound views.
        getproductsList();

    }
    // Hides the soft keyboard when any view other than an EditText is touched
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getContext().getSystemService(
                                    Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            v.getWindowToken(), 0);
                    // Returning false lets the touch carry on to the view's normal handling once
                    // the keyboard is hidden.
                    return false;
                }
            });
        }
        // Recurses depth first so every descendant of a container gets the handler too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
    public void getproductsList() {
        String URL = getDefaultProductList();

        ApiService.getInstance().getallServicesList(URL, new ServicesListResponseCallback() {

            @Override
            public void onSuccess(List<Service> vpsInfoResponse, String msg) {
                // View changes are posted to the activity's UI thread before running, because the
                // callback is not assumed to arrive on it.
                TagServiceOfferDialog.this.context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        // The list and select button become visible only after a successful fetch.
                        productsrecyclerview.setVisibility(View.VISIBLE);
                        selectbtn.setVisibility(View.VISIBLE);
                        populateproductList(vpsInfoResponse);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
    }
    private void populateproductList(List<Service> vpsInfoResponse) {
        // With no context, nothing is rebuilt and the views stay as they are.
        if(getContext()==null)
            return;
        productList.clear();
        for(int i=0;i<vpsInfoResponse.size();i++){
            Service product1=vpsInfoResponse.get(i);

            // Example: with previousSelected "12" and a returned service whose ID is "12", that
            // service is marked selected and becomes selectedProduct, so the select button works
            // without a tap. If several match, the last one wins.
            if(previousSelected!=null && previousSelected.equals(product1.getServiceID())){
                isProductSelected=true;
                product1.setSelected(true);
                selectedProduct=product1;
            }
            productList.add(product1);
        }
        // This dialog is passed as the adapter's selection listener, so taps come back to
        // onServiceSelect. The preselected ID, or null, is passed as well.
        productOfferAdapter = new ServiceOfferAdapter(productList, context, this,selectedProduct != null ? selectedProduct.getServiceID(): null);
        // A default LinearLayoutManager stacks the rows vertically.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
        productsrecyclerview.setLayoutManager(layoutManager);
        productsrecyclerview.setItemAnimator(new DefaultItemAnimator());
        productsrecyclerview.setAdapter(productOfferAdapter);
        // This runs after the adapter is set, so an empty response shows the message instead of a
        // blank list.
        checkEmptyList();

    }

    /**
     * Adds the stored user ID as the userID query parameter; appendQueryParameter encodes it.
     */
    private String getDefaultProductList() {
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/allServices").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        return builder.toString();
    }

    /**
     * Gets the chosen service's ID and name when the select button is pressed.
     */
    public interface OnButtonNextClickedInterface2 {
        void onButtonNextClicked2(String productid, String productName);
    }
}
