/*
 * Shows a dialog of seven on/off rows for the user's profile flags: online, looking for a job,
 * relationship, availability to work, financial support, business partner and product selling.
 * Each change is synced with the backend. On create, each flag is loaded from PrefManager into a
 * matching field and toggle. A tap on a row flips that field, sends one Volley request carrying
 * the new value with the user id and a bearer token, and moves the toggle at once. Reply handlers
 * store the value in PrefManager only when the server reports success; on an error they reload the
 * field from PrefManager and reset the toggle. Save and close only notify the host listener and
 * dismiss.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The seven fields are the one source each row's request builder and reply handler read, so a
 * click handler must change its field before calling the matching update method. The toggles only
 * mirror those fields.
 */
public class ProfileColorDotsDialog extends Dialog {

    /**
     * The initial value is overwritten by initializeUserData before any row can be tapped, so it
     * never reaches a request.
     */
    public boolean setonlinestatus = true;
    public boolean setLookingforJobStatus = false;
    public boolean setAvailabilitytoWork = false;
    /**
     * Holds the relationship value as a string such as "YES" or "NO", or whatever text PrefManager
     * returns. The click handler treats any value other than exactly "NO" as currently on.
     */
    String notificationsrelationstatus;
    /**
     * Fetched in onCreate. Every update method, header builder and error handler reads the user
     * id, token or stored flag through it, so none of them may run before onCreate.
     */
    PrefManager prefManager;
    /**
     * Receives the "data" string of a successful relationship reply and is read only inside that
     * same handler.
     */
    String afterresponsestatus;
    public boolean setFinancialSupportStaus = false;
    public boolean setBusinessSupportstatus = false;
    public boolean setProductSellingstatus = false;
    /**
     * Kept from the constructor, but the request and toast code below calls getContext() instead.
     */
    Context context;

    @BindView(R.id.tb_jobLookingStatus)
    ToggleButton jobLookingToggleBtn;
    @BindView(R.id.tb_relationshipStatus)
    ToggleButton relationshipToggleBtn;
    @BindView(R.id.tb_workAvailability)
    ToggleButton workAvailabilityToggleBtn;
    @BindView(R.id.tb_onlinestatus)
    ToggleButton onlineStatusToggleBtn;
    @BindView(R.id.tb_financeStatus)
    ToggleButton financeStatusToggleBtn;
    @BindView(R.id.tb_businessStatus)
    ToggleButton businessStatusToggleBtn;
    @BindView(R.id.tb_product_selling)
    ToggleButton productSellingToggleBtn;


    /**
     * Host callback that receives the save and close taps. It is the only way the host learns the
     * dialog is being closed.
     */
    ColordotsClicklistener colordotsClicklistener;
    /**
     * Only stores its arguments; layout inflation, view binding and the preference load all wait
     * for onCreate.
     */
    public ProfileColorDotsDialog(Context context, ColordotsClicklistener colordotsClicklistener) {
        super(context);
        this.context = context;
        this.colordotsClicklistener = colordotsClicklistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.profile_color_dots);
        // Binds after the layout is set so the ids resolve to inflated views. This wires both the
        // toggle fields and the @OnClick row and button handlers.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        // Runs last because it needs both the bound toggles and prefManager.
        initializeUserData();


    }

    /**
     * Copies each stored flag from PrefManager into its field and puts the matching toggle in the
     * same position. The boolean rows map true to on and false to off. The relationship row is
     * handled by string comparison below.
     */
    private void initializeUserData() {
        setAvailabilitytoWork = prefManager.getAvailabilityToWork();
        if(!setAvailabilitytoWork){
            workAvailabilityToggleBtn.setToggleOff(true);
        }
        else {
            workAvailabilityToggleBtn.setToggleOn(true);
        }
        // The stored value is used directly as the online flag, the same value settingstatus
        // writes back on success. For example, a stored true turns the toggle on.
        setonlinestatus = prefManager.getGlobalNotificationOfflineStatus();
        if (setonlinestatus == false){
            onlineStatusToggleBtn.setToggleOff(true);
        }
        else {
            onlineStatusToggleBtn.setToggleOn(true);
        }
        // Only three exact strings are matched: "NO" and the literal text "null" switch the toggle
        // off, and "YES" switches it on. Any other value leaves the toggle in its layout default
        // while the field keeps that value.
        notificationsrelationstatus = prefManager.getRelationStatus();
        if (notificationsrelationstatus.equals("NO")) {
            relationshipToggleBtn.setToggleOff(true);
        }
        else if (notificationsrelationstatus.equals("YES")) {
            relationshipToggleBtn.setToggleOn(true);
        }
        else if (notificationsrelationstatus.equals("null")) {
            relationshipToggleBtn.setToggleOff(true);

        }

        // The remaining four rows repeat the boolean pattern: read the flag, then switch the
        // toggle off for false and on for true.
        setLookingforJobStatus = prefManager.getLookingForStatus();
        if(setLookingforJobStatus == false){
            jobLookingToggleBtn.setToggleOff(true);
        }
        else {
            jobLookingToggleBtn.setToggleOn(true);
        }
        setFinancialSupportStaus = prefManager.getFinancialSupportStatus();
        if(setFinancialSupportStaus == false){
            financeStatusToggleBtn.setToggleOff(true);
        }
        else {
            financeStatusToggleBtn.setToggleOn(true);
        }
        setBusinessSupportstatus = prefManager.getBusinessPartnerStatus();
        if(setBusinessSupportstatus == false){
            businessStatusToggleBtn.setToggleOff(true);
        }
        else {
            businessStatusToggleBtn.setToggleOn(true);
        }
        setProductSellingstatus = prefManager.getProductSellingStatus();
        if(setProductSellingstatus == false){
            productSellingToggleBtn.setToggleOff(true);
        }
        else {
            productSellingToggleBtn.setToggleOn(true);
        }
    }



    @OnClick(R.id.btn_close)
    public void onCloseClicked(){
        // The host is told before dismiss so it can react while the dialog still exists. Closing
        // does not undo anything, because each row already sent its own request when tapped.
        colordotsClicklistener.oncloseClicked();
        dismiss();
    }

    @OnClick(R.id.btn_save)
    public void onsaveclicked(){
        // Save sends no request of its own. Every change was already submitted per row, so this
        // only notifies the host and closes.
        colordotsClicklistener.onsaveClicked();
        dismiss();
    }

    @OnClick(R.id.cl_onlinestatus)
    public void preferences(){
        // This is the pattern shared by all row handlers. The flag is flipped first so the request
        // reads the new value, the toggle moves before any reply, and PrefManager changes only on
        // success. After a failed request the flag and toggle are set back from PrefManager and the
        // error is shown.
        if (setonlinestatus == false){
            setonlinestatus = true;
            settingstatus();
            onlineStatusToggleBtn.setToggleOn(true);
        }else {
            setonlinestatus = false;
            settingstatus();
            onlineStatusToggleBtn.setToggleOff(true);
        }
    }

    @OnClick(R.id.cl_jobLookingStatus)
    public void lokkingJob(){
        // Same flip, send, then move sequence as the online row. The request is queued before the
        // toggle moves, but its reply cannot arrive until this handler returns on the main thread.
        if(setLookingforJobStatus==false)
        {
            setLookingforJobStatus=true;
            lookingforJobUpdate();
            jobLookingToggleBtn.setToggleOn(true);
        }else {
            setLookingforJobStatus=false;
            lookingforJobUpdate();
            jobLookingToggleBtn.setToggleOff(true);
        }
    }

    @OnClick(R.id.cl_relationshipStatus)
    public void relationstatus(){
        // Example: a stored "YES" becomes "NO" and the toggle goes off. A stored "null" is not
        // "NO", so the first tap also sends "NO" and the toggle stays off.
        if (notificationsrelationstatus.equals("NO")){
            notificationsrelationstatus = "YES";
            relationshipstatusUpdate();
            relationshipToggleBtn.setToggleOn(true);

        }else {
            notificationsrelationstatus = "NO";
            relationshipstatusUpdate();
            relationshipToggleBtn.setToggleOff(true);

        }
    }

    @OnClick(R.id.cl_workAvailability)
    public void availabilitytoWork(){
        // Availability follows the same pattern, but its request is a POST with a JSON body rather
        // than query parameters.
        if(setAvailabilitytoWork==false){
            setAvailabilitytoWork = true;
            updateAvailabilitytoWork();
            workAvailabilityToggleBtn.setToggleOn(true);
        }
        else {
            setAvailabilitytoWork = false;
            updateAvailabilitytoWork();
            workAvailabilityToggleBtn.setToggleOff(true);
        }
    }

    @OnClick(R.id.cl_financeStatus)
    public void financeStatus(){
        // The financial support row flips its flag, then updateFinanceStatus sends the new value.
        if(setFinancialSupportStaus == false){
            setFinancialSupportStaus = true;
            updateFinanceStatus();
            financeStatusToggleBtn.setToggleOn(true);
        }
        else {
            setFinancialSupportStaus = false;
            updateFinanceStatus();
            financeStatusToggleBtn.setToggleOff(true);
        }
    }
    @OnClick(R.id.cl_businessStatus)
    public void setbusinessStatus(){
        // The business partner row uses the same sequence, with updateBusinessStatus as the
        // sender.
        if(setBusinessSupportstatus == false){
            setBusinessSupportstatus = true;
            updateBusinessStatus();
            businessStatusToggleBtn.setToggleOn(true);
        }
        else {
            setBusinessSupportstatus = false;
            updateBusinessStatus();
            businessStatusToggleBtn.setToggleOff(true);
        }
    }

    @OnClick(R.id.cl_product_selling)
    public void setproductsellingStatus(){
        // The product selling row uses the same sequence, with updateProductSellingStatus as the
        // sender.
        if(setProductSellingstatus == false){
            setProductSellingstatus = true;
            updateProductSellingStatus();
            productSellingToggleBtn.setToggleOn(true);
        }
        else {
            setProductSellingstatus = false;
            updateProductSellingStatus();
            productSellingToggleBtn.setToggleOff(true);
        }
    }


    /**
     * Sends the online row's state as a PUT whose data is all in the query string. On success it
     * saves setonlinestatus to PrefManager. On failure it restores the field and toggle from
     * PrefManager.
     */
    public void settingstatus() {
        // The returned queue is not kept; the request is added through addToRequestQueue at the
        // end of the method.
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/setOfflineStatus").buildUpon();
        // appendQueryParameter encodes each value, so a user id with reserved characters is still
        // sent as one parameter.
        builder.appendQueryParameter("userID", prefManager.getUserid());
        // the server stores the offline flag, which is the inverse of the online toggle
        builder.appendQueryParameter("offlineStatus", String.valueOf(!setonlinestatus));
        // The user type comes from PrefManager here, while the finance and business requests send
        // a fixed "USER" and the job and product requests send none.
        builder.appendQueryParameter("typeof_user", prefManager.getUserType());

        // The body is null, so the query string carries every value. Volley delivers both
        // listeners on the main thread, which lets them touch the toggle directly.
        JsonObjectRequest registerAPI = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply with an "error" key calls logout(), and processing still continues
                    // to read "success" afterwards.
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    // getBoolean throws JSONException when "success" is missing or not a boolean
                    // or "true"/"false" string. That path skips the preference write, as a false
                    // value does.
                    boolean success = response.getBoolean("success");
                    if (success) {
                        // The field is read when the reply arrives, not when the request was
                        // built. Example: tapping from off sets true; a success reply turns the
                        // toggle on and stores true.
                        if (setonlinestatus){
                            onlineStatusToggleBtn.setToggleOn(true);
                            prefManager.setGlobalNotificationOfflineStatus(setonlinestatus);
                        }else {
                            onlineStatusToggleBtn.setToggleOff(true);
                            prefManager.setGlobalNotificationOfflineStatus(setonlinestatus);
                        }

                    }
                } catch (JSONException e) {
                    // On a parse failure the field and toggle keep the tapped value, while
                    // PrefManager still holds the earlier one.
                    e.printStackTrace();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Starts empty, so an error type not listed below shows a toast with no text.
                String errorMesssge = "";
                if (error instanceof NetworkError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMesssge = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    // Authentication failures reuse the internet connection message rather than a
                    // message of their own.
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMesssge = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMesssge = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMesssge, Toast.LENGTH_LONG).show();
                // Rollback example: the stored value is false, the user tapped to true and the
                // request timed out. The field returns to false and the toggle goes off again.
                setonlinestatus = prefManager.getGlobalNotificationOfflineStatus();
                if (setonlinestatus) {
                    onlineStatusToggleBtn.setToggleOn(true);
                } else {
                    onlineStatusToggleBtn.setToggleOff(true);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // getHeaders runs when Volley sends the request, so the access token is read at
                // send time, not when the dialog opened.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        // Initial timeout 0 ms, Volley's default retry count and a backoff multiplier of 1.0. Each
        // retry adds timeout × multiplier, so 0 + 0 × 1.0 keeps every attempt at 0 ms.
        registerAPI.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // Queues the request and returns at once, so the calling click handler moves the toggle
        // before any reply is handled.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(registerAPI);

    }

    /**
     * Sends the relationship value as a JSON body in a PUT. Unlike the boolean rows, the success
     * branch takes the value from the server's "data" field rather than from the local field.
     */
    public void relationshipstatusUpdate() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        final JSONObject jsonBody = new JSONObject();
        // A plain string URL that shares its name with the imported Uri class, but only as a local
        // variable.
        String Uri = "https://backend.example/api/cc-user/addrelationandemoji/v1";
        try {
            jsonBody.put("userID", prefManager.getUserid());
            // Carries the already-flipped "YES" or "NO" set by relationstatus just before this
            // call.
            jsonBody.put("relationshipStatus", notificationsrelationstatus);

        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the request is still sent with
            // whatever the body holds by then.
            e.printStackTrace();
        }

        JsonObjectRequest registerAPI = new JsonObjectRequest(Request.Method.PUT, Uri, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    boolean success = response.getBoolean("success");
                    if (success) {
                        // getString throws when "data" is absent, which the catch below turns into
                        // no change. Example: data "YES" sets field, toggle and preference to
                        // "YES".
                        afterresponsestatus = response.getString("data");
                        if (afterresponsestatus.equals("YES")){
                            notificationsrelationstatus = "YES";
                            relationshipToggleBtn.setToggleOn(true);
                            prefManager.setRelationStatus("YES");
                        }else {
                            notificationsrelationstatus = "NO";
                            relationshipToggleBtn.setToggleOff(false);
                            prefManager.setRelationStatus("NO");

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the other error handlers this starts as null rather than an empty string,
                // and it is passed to the toast as is when no branch matches.
                String errorMesssge = null;
                if (error instanceof NetworkError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMesssge = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMesssge = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMesssge = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMesssge, Toast.LENGTH_LONG).show();
                // Restores from PrefManager and compares with "YES" only. Example: a stored "null"
                // comes back and the toggle goes off.
                notificationsrelationstatus = prefManager.getRelationStatus();
                if (notificationsrelationstatus.equals("YES")) {
                    relationshipToggleBtn.setToggleOn(true);
                } else {
                    relationshipToggleBtn.setToggleOff(true);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        registerAPI.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(registerAPI);

    }

    /**
     * Sends the job-looking flag as a query parameter in a PUT. It passes no user type, and only
     * success writes the flag to PrefManager.
     */
    public void lookingforJobUpdate() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/setLookingForJobStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        // String.valueOf turns the boolean into the text "true" or "false" for the query string.
        builder.appendQueryParameter("lookForJobStatus", String.valueOf(setLookingforJobStatus));

        JsonObjectRequest registerAPI = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    boolean success = response.getBoolean("success");
                    if (success) {
                        // Example: tapping from on sets the field to false; a success reply turns
                        // the toggle off and stores false.
                        if (setLookingforJobStatus){
                            jobLookingToggleBtn.setToggleOn(true);
                            prefManager.setLookingForStatus(setLookingforJobStatus);
                        }else {
                            jobLookingToggleBtn.setToggleOff(true);
                            prefManager.setLookingForStatus(setLookingforJobStatus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMesssge = "";
                if (error instanceof NetworkError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMesssge = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMesssge = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMesssge = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMesssge, Toast.LENGTH_LONG).show();
                // On failure the field and toggle go back to the last value that a success reply,
                // or an earlier save elsewhere, wrote to PrefManager.
                setLookingforJobStatus = prefManager.getLookingForStatus();
                if (setLookingforJobStatus) {
                    jobLookingToggleBtn.setToggleOn(true);
                } else {
                    jobLookingToggleBtn.setToggleOff(true);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        registerAPI.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(registerAPI);

    }

    /**
     * The only update sent as a POST with a JSON body. Besides the flag, it includes the user's
     * selected language id, taken from PrefManager.
     */
    private void updateAvailabilitytoWork() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        final JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            // The flag goes in as a JSON boolean, not as the text used by the query-string
            // requests.
            jsonBody.put("available_towork", setAvailabilitytoWork);
            // The language id travels with every availability change, since this request uses the
            // general profile edit endpoint.
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String Url = "https://backend.example/api/cc-user/profileedit/v1";
        JsonObjectRequest registerAPI = new JsonObjectRequest(Request.Method.POST, Url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    // org.json's getString turns a boolean true into "true", so both a boolean and
                    // a string "true" count as success. Any other value, such as false, changes
                    // nothing.
                    String res = response.getString("success");
                    if (res.equals("true")) {
                        // Here, too, the field is read when the reply arrives, so it stores
                        // whatever the flag holds at that moment.
                        if (setAvailabilitytoWork){
                            workAvailabilityToggleBtn.setToggleOn(true);
                            prefManager.setAvailabilityToWork(setAvailabilitytoWork);
                        }else {
                            workAvailabilityToggleBtn.setToggleOff(true);
                            prefManager.setAvailabilityToWork(setAvailabilitytoWork);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMesssge = "";
                if (error instanceof NetworkError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMesssge = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMesssge = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMesssge = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMesssge, Toast.LENGTH_LONG).show();
                // Restores the availability flag and toggle from PrefManager after any Volley
                // error.
                setAvailabilitytoWork = prefManager.getAvailabilityToWork();
                if (setAvailabilitytoWork) {
                    workAvailabilityToggleBtn.setToggleOn(true);
                } else {
                    workAvailabilityToggleBtn.setToggleOff(true);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }


        };
        registerAPI.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(registerAPI);


    }

    /**
     * Sends the financial support flag in a PUT query string with a fixed user type of "USER",
     * whatever type PrefManager holds.
     */
    private void updateFinanceStatus() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/setFinancialSupportStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("financialSupportStatus", String.valueOf(setFinancialSupportStaus));
        // Fixed text rather than prefManager.getUserType(), as the online request uses.
        builder.appendQueryParameter("typeof_user", "USER");

        JsonObjectRequest registerAPI = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    boolean success = response.getBoolean("success");
                    if (success) {
                        // On success the toggle is set again to match the field and the same value
                        // is stored. Example: true turns it on and stores true.
                        if (setFinancialSupportStaus){
                            financeStatusToggleBtn.setToggleOn(true);
                            prefManager.setFinancialSupportStatus(setFinancialSupportStaus);
                        }else {
                            financeStatusToggleBtn.setToggleOff(true);
                            prefManager.setFinancialSupportStatus(setFinancialSupportStaus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMesssge = "";
                if (error instanceof NetworkError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMesssge = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMesssge = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMesssge = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMesssge, Toast.LENGTH_LONG).show();
                // Restores the finance flag from PrefManager, so a failed request leaves toggle
                // and field matching the last successful save.
                setFinancialSupportStaus = prefManager.getFinancialSupportStatus();
                if (setFinancialSupportStaus) {
                    financeStatusToggleBtn.setToggleOn(true);
                } else {
                    financeStatusToggleBtn.setToggleOff(true);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        registerAPI.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(registerAPI);

    }

    /**
     * Sends the business partner flag like the finance request: a PUT query string with the user
     * id, the flag text and a fixed "USER".
     */
    private void updateBusinessStatus() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/setBusinessPartnerStatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("businessPartnerStatus", String.valueOf(setBusinessSupportstatus));
        builder.appendQueryParameter("typeof_user", "USER");

        JsonObjectRequest registerAPI = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    boolean success = response.getBoolean("success");
                    if (success) {
                        // The success branch stores the current field value. For example, false
                        // switches the toggle off and stores false.
                        if (setBusinessSupportstatus){
                            businessStatusToggleBtn.setToggleOn(true);
                            prefManager.setBusinessPartnerStatus(setBusinessSupportstatus);
                        }else {
                            businessStatusToggleBtn.setToggleOff(true);
                            prefManager.setBusinessPartnerStatus(setBusinessSupportstatus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMesssge = "";
                if (error instanceof NetworkError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMesssge = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMesssge = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMesssge = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMesssge, Toast.LENGTH_LONG).show();
                // After an error the business flag and toggle return to the value stored in
                // PrefManager.
                setBusinessSupportstatus = prefManager.getBusinessPartnerStatus();
                if (setBusinessSupportstatus) {
                    businessStatusToggleBtn.setToggleOn(true);
                } else {
                    businessStatusToggleBtn.setToggleOff(true);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        registerAPI.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(registerAPI);

    }

    /**
     * Sends the product selling flag in a PUT query string with only the user id and the flag,
     * with no user type.
     */
    private void updateProductSellingStatus() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/productsalestatus").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        // Sent as "true" or "false" text under the name productSaleStatus.
        builder.appendQueryParameter("productSaleStatus", String.valueOf(setProductSellingstatus));

        JsonObjectRequest registerAPI = new JsonObjectRequest(Request.Method.PUT, builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    boolean success = response.getBoolean("success");
                    if (success) {
                        // Example: tapping from off sets the field to true; a success reply turns
                        // the toggle on and stores true.
                        if (setProductSellingstatus){
                            productSellingToggleBtn.setToggleOn(true);
                            prefManager.setProductSellingStatus(setProductSellingstatus);
                        }else {
                            productSellingToggleBtn.setToggleOff(true);
                            prefManager.setProductSellingStatus(setProductSellingstatus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMesssge = "";
                if (error instanceof NetworkError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMesssge = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMesssge = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMesssge = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMesssge = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMesssge, Toast.LENGTH_LONG).show();
                // Restores the product selling flag and toggle from PrefManager after any Volley
                // error.
                setProductSellingstatus = prefManager.getProductSellingStatus();
                if (setProductSellingstatus) {
                    productSellingToggleBtn.setToggleOn(true);
                } else {
                    productSellingToggleBtn.setToggleOff(true);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        // Uses the same 0 ms initial timeout and 1.0 backoff as the other six requests.
        registerAPI.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(registerAPI);

    }



    private void logout() {
    }
    /**
     * Implemented by the host that creates the dialog. Each button tap calls one of these two
     * methods once, and the dialog dismisses itself straight afterwards.
     */
    public interface ColordotsClicklistener{
        public void onsaveClicked();
        public void oncloseClicked();
    }
}
