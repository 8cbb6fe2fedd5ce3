/*
 * Translates the story description of a daily moment or a project into the preferred language and
 * reports the result over EventBus. Each constructor sets one of the two models and sends the
 * request at once. On success the model's description is replaced and a MomentStoryDescEvent is
 * posted with selectedpost, so a listener can locate the item. On any failure nothing is posted
 * and the description stays as it was. convert is a separate static helper that this flow does not
 * call.
 */
package com.alranix.citizenchat.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.MomentStoryDescEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.models.DailyMoment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateMomentsMessage {

    PrefManager prefManager;
    Context mApplicationContext;
    EventBus bus;
    /**
     * A position handed back unchanged in the posted event, so the listener can match the result
     * to its item.
     */
    int selectedpost;
    DailyMoment dailyMoment;
    CCProject ccProject;

    /**
     * Only dailyMoment is set here, so the request and result use the moment's description.
     */
    public TranslateMomentsMessage(int selectedpost, DailyMoment dailyMoment) {
        this.selectedpost = selectedpost;
        this.dailyMoment = dailyMoment;
        this.prefManager = PrefManager.getInstance();
        translate();
    }
    /**
     * Only ccProject is set here, so the request and result use the project's description.
     */
    public TranslateMomentsMessage(int selectedpost, CCProject ccProject) {
        this.selectedpost = selectedpost;
        this.ccProject = ccProject;
        this.prefManager = PrefManager.getInstance();
        translate();
    }

    public void translate() {
        JSONObject postobj = new JSONObject();
        try {
            // At most one of the two models is non-null, because each constructor assigns only
            // one. The "q" field therefore holds that model's description.
            if(dailyMoment != null){
                postobj.put("q", dailyMoment.getStoryDescrp());
            }

            if(ccProject != null){
                postobj.put("q", ccProject.getStoryDescrp());
            }

            postobj.put("target", prefManager.getPreferredTranslationLanguageCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY";
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                url, postobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The result path is data.translations[0].translatedText. Any error in it is
                    // swallowed, so no event is posted.
                    JSONObject jobjData = response.getJSONObject("data");
                    JSONArray jArrTranslations = jobjData.getJSONArray("translations");
                    JSONObject translation1 = (JSONObject) jArrTranslations.get(0);
                    String decodeString = translation1.getString("translatedText");
                    EventBus _bus = EventBus.getDefault();
                    // The model that was translated is updated in place and then sent in the
                    // event, so listeners receive the changed object.
                    if(dailyMoment != null){
                        dailyMoment.setStoryDescrp(decodeString);
                        _bus.post(new MomentStoryDescEvent(selectedpost, dailyMoment));
                    } else if(ccProject != null){
                        ccProject.setStoryDescrp(decodeString);
                        _bus.post(new MomentStoryDescEvent(selectedpost, ccProject));
                    }

                } catch (Exception ex) {
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            public Map<java.lang.String, java.lang.String> getParams() throws AuthFailureError {

                HashMap<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsObjRequest.setRetryPolicy(policy);
        jsObjRequest.setShouldCache(false);
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsObjRequest);

    }

    /**
     * Decodes decimal character references. Example: "&#72;&#105;" becomes "72;105", which splits
     * to 72 and 105, giving "Hi". Any non-numeric piece, including empty input, throws
     * NumberFormatException.
     */
    public static String convert(String input) {
        String myStringHex = input.replace("&#", "");
        String[] finalValue = myStringHex.split(";");
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<finalValue.length;i++){
            sb.append((char)Integer.parseInt(finalValue[i]));
        }
        return sb.toString();

    }

}
