/*
 * Shows a dialog whose scrollable text is chosen by a key string given at construction; each key
 * maps to a fixed explanation or a note on sources for a world statistic. onCreate binds the views
 * and sets that text once. Both close controls dismiss the dialog. The translate control posts
 * whatever text is currently shown, together with the user's preferred language code, to a
 * translation endpoint, and on success writes the result into the same text view.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsDialog extends Dialog {
    public Context context;
    @BindView(R.id.close_btn)
    ImageView close_btn;
    @BindView(R.id.tv_close)
    TextView tv_close;
    /**
     * The single text view every message and translation is written to, despite its name.
     */
    @BindView(R.id.tv_msg)
    TextView populationdesciption;
    @BindView(R.id.tv_translate)
    TextView tv_translate;
    /**
     * Each of these strings holds one message; a given key assigns at most one of them.
     */
    String populationDescription;
    String birthThisYearDescription;
    PrefManager prefManager;
    StatisticsDetailsListener statisticsDetailsListener;
    String populatiodesc;
    String todaybirthDetails;
    String newpaperdetails;
    String cellularphonedetails;
    String internetUsers;
    String computerssold;
    String forestloss;
    String co2emission;
    String oilleft;
    String waterusage;

    /**
     * popuplationdesc is the key that selects the message; it must not be null, because onCreate
     * calls equals on it.
     */
    public StatisticsDialog(Context context, StatisticsDetailsListener detailsListener, String popuplationdesc) {
        super(context);
        this.context = context;
        statisticsDetailsListener = detailsListener;
        this.populatiodesc = popuplationdesc;

    }

    /**
     * Callback contract for passing a details string to the host; an implementation is kept in
     * statisticsDetailsListener.
     */
    public interface StatisticsDetailsListener {
        void onstaticsdetailsclicked(String details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are fetched here so translate can later read the preferred language
        // code.
        prefManager = PrefManager.getInstance();
        // Window features must be requested before setContentView, and views can only be bound
        // after the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.statistics_dialog);
        ButterKnife.bind(this);
        // Lets long messages, such as the population notes, scroll inside the text view instead of
        // being cut off.
        populationdesciption.setMovementMethod(new ScrollingMovementMethod());
        // Keys are matched case-sensitively and the first equal key wins. An unknown key assigns
        // no message and leaves the view's text as inflated from the layout.
        if (populatiodesc.equals("populationdescription")) {
            populationDescription = "World Population:\n" + "has reached 7 billion on October 31, 2011.\n" + "is projected to reach 8 billion in 2023, 9 billion in " + "2037, and 10 billion people in the year 2055.\n" +
                    "has doubled in 40 years from 1959 (3 billion) to 1999 (6 billion).\n" +
                    "is currently (2019-2020) growing at a rate of around 1.08 % per year, adding 82 million people per year to the total.\n" + "growth rate reached its peak in the late 1960s, when it was at 2.09%.\n" + "growth rate is currently declining and is projected to continue to decline in the coming years (reaching below 0.50% by 2050, and 0.03% in 2100) .\n" + "a tremendous change occurred with the industrial revolution: whereas it had taken all of human history up to the year 1800 for world population to reach 1 billion, the second billion was achieved in only 130 years (1930), the third billion in 30 years (1960), the fourth billion in 15 years (1974), the fifth billion in 13 years (1987), the sixth billion in 12 years (1999) and the seventh billion in 12 years (2011). During the 20th century alone, the population in the world has grown from 1.65 billion to 6 billion.\n" + "Sources for the world population counter:\n" +
                    "World Population Prospect: the 2019 Revision - United Nations, Department of Economic and Social Affairs, Population Division (June 2019)\n" +
                    "International Programs Center at the U.S. Census Bureau, Population Division";
            populationdesciption.setText(populationDescription);
        } else if (populatiodesc.equals("birthyeardescription")) {
            birthThisYearDescription = "\"this year\" = from January 1 (00:00) up to now";
            populationdesciption.setText(birthThisYearDescription);
        } else if (populatiodesc.equals("todaybirthdetails")) {
            todaybirthDetails = "\"today\" = from the beginning of the current day up to now";
            populationdesciption.setText(todaybirthDetails);
        } else if (populatiodesc.equals("newspaperdetails")) {
            newpaperdetails = "Sources and info:\n" +
                    "World Press Trends - World Association of Newspapers and News Publishers (WAN-IFRA)";
            populationdesciption.setText(newpaperdetails);
        } else if (populatiodesc.equals("cellularphonedetails")) {
            cellularphonedetails = "Sources and info:\n" +
                    "Gartner\n" +
                    "IDC Telecom and Networks";
            populationdesciption.setText(cellularphonedetails);
        } else if (populatiodesc.equals("internetUsers")) {
            internetUsers = "Sources and info:\n" +
                    "World Development Indicators (WDI) - World Bank\n" +
                    "Measuring the Information Society - International Telecommunications Union (ITU)\n" +
                    "comScore\n" +
                    "GfK group";
            populationdesciption.setText(internetUsers);
        } else if (populatiodesc.equals("computerssold")) {
            computerssold = "Sources and info:\n" +
                    "Worldwide PC Shipments - Gartner\n" +
                    "Worldwide Quarterly PC Tracker - IDC";
            populationdesciption.setText(computerssold);
        } else if (populatiodesc.equals("forestloss")) {
            forestloss = "Quick Facts:\n" +
                    "The number shown above is net of reforestation\n" +
                    "Sources and info:\n" +
                    "Global Forest Resources Assessment (2010) - FAO";
            populationdesciption.setText(forestloss);
        } else if (populatiodesc.equals("co2emission")) {
            co2emission = "Quick Facts:\n" +
                    "CO2 Emissions shown are from Fossil Fuel Combustion\n" +
                    "Sources and info:\n" +
                    "International Energy Agency (IEA) Statistics - CO2 Emissions from Fuel Combustion\n" +
                    "Emission Database for Global Atmospheric Research (EDGAR)\n" +
                    "Carbon Dioxide Information Analysis Center (CDIAC) - United States Department of Energy\n" +
                    "U.S. Energy Information Administration (EIA)";
            populationdesciption.setText(co2emission);
        } else if (populatiodesc.equals("oilleft")) {
            oilleft = "Sources and info:\n" +
                    "World Proved Reserves of Oil and Natural Gas, Most Recent Estimates - Energy Information Administration (EIA) - Data from BP Statistical Review, Oil & Gas Journal, World Oil, BP Statistical Review, CEDIGAZ, and Oil & Gas Journal.";
            populationdesciption.setText(oilleft);
        } else if (populatiodesc.equals("waterusage")) {
            waterusage = "Quick Facts:\n" +
                    "\n" +
                    "Withdrawals for irrigation are nearly 70% of the total withdrawn for human uses, those for industry 20%, and those for municipal use about 10%\n" +
                    "Sources and info:\n" +
                    "\n" +
                    "Global Water Outlook to 2025 - International Food Policy Research Institute (IFPRI) and the International Water Management Institute (IWMI)\n" +
                    "World Water Council";
            populationdesciption.setText(waterusage);
        }
    }

    @OnClick({R.id.close_btn, R.id.tv_close})
    @Optional
    public void nextBtnClicked() {
        this.dismiss();
    }

    /**
     * Sends whatever the view shows at this moment, so a second press translates text that is
     * already translated.
     */
    @OnClick(R.id.tv_translate)
    public void translate() {
        JSONObject obj = new JSONObject();
        // The body is {"q": shown text, "target": language code}. If building it throws, the trace
        // is printed and the request is still sent with whatever fields were added.
        try {
            obj.put("q", populationdesciption.getText());
            obj.put("target", prefManager.getPreferredTranslationLanguageCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest
                (Request.Method.POST, "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", obj,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                try {
                                    // Expects the reply shape data.translations[0].translatedText.
                                    // Any exception, such as a missing key or an empty array, is
                                    // caught and leaves the shown text as it was.
                                    JSONObject jsonObject = response.getJSONObject("data");
                                    JSONArray resultsArray = jsonObject.getJSONArray("translations");
                                    JSONObject result = (JSONObject) resultsArray.get(0);
                                    populationdesciption.setText(result.getString("translatedText"));

                                } catch (Exception e) {

                                }
                            }
                        },
                        new Response.ErrorListener() {
                            // Network and HTTP failures are silently dropped, so the original text
                            // stays shown with no message.
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                    @Override
                    public Map<String, String> getParams() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        return headers;
                    }
                };
        // Initial timeout of 0 ms, at most one retry, backoff multiplier 1.0. Caching is off, so
        // every press sends a new request rather than reusing a stored reply.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        request.setShouldCache(false);
        // The queue is obtained with the application context rather than the dialog's context.
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }
}
