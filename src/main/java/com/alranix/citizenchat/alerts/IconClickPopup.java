/*
 * A dialog that tells the user how they stand with another user and, when allowed, lets them send
 * a message with a friend request. It is opened from one of several list adapters and remembers
 * that adapter and a row position. The message is either picked from suggestions loaded from the
 * server, or typed and optionally translated. A language is chosen in
 * TranslatorLanguageListActivity, and the result comes back through EventBus, which starts the
 * translation. On send, the chosen text goes back to the opening adapter through
 * onIconAlertSelected with the stored position, and the dialog closes. The fields
 * translatedString, isSuggestedItemSelected and selectedMessage are shared by the tabs, the
 * translation callbacks and send, and decide which text is sent.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.TranslatorLanguageListActivity;
import com.alranix.citizenchat.adapters.ApplicatantsListAdapter;
import com.alranix.citizenchat.adapters.CCProjectsAdapter;
import com.alranix.citizenchat.adapters.ChatListAdapter;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.adapters.DailyMomentsUsersAdapter;
import com.alranix.citizenchat.adapters.GroupMembersAdapter;
import com.alranix.citizenchat.adapters.MomentsLikeListAdapter;
import com.alranix.citizenchat.adapters.RequestMessageSuggestionsAdapter;
import com.alranix.citizenchat.events.LanguagesSelectedEvent;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.MessageSuggestion;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives suggestion picks from the suggestions adapter, which is given this dialog as its
 * listener.
 */
public class IconClickPopup extends Dialog implements  RequestMessageSuggestionsAdapter.SuggestionSelectedListener{

    Context c;

    @BindView(R.id.ed_signoutText)
    TextView dialoguetxt;

    @BindView(R.id.send_btn)
    TextView btn_confirm;

    @BindView(R.id.dropmsglabel)
    TextView dropmsglabel;


    /**
     * Compared in onCreate against fixed status strings. It must be non-null, because equals is
     * called on it.
     */
    String friend_status;

    @BindView(R.id.send_request_layout)
    ConstraintLayout sendRequestLayout;

    @BindView(R.id.from_language_input)
    EditText inputText;

    @BindView(R.id.translate_btn)
    TextView translateBtn;

    @BindView(R.id.translate_layout)
    ConstraintLayout translationLayout;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.suggestions_layout)
    ConstraintLayout suggestionsLayout;

    @BindView(R.id.suggestions_recyclerview)
    RecyclerView suggestionsRecyclerView;

    RequestMessageSuggestionsAdapter requestMessageSuggestionsAdapter;

    @BindView(R.id.type_own_message_tv)
    TextView typeOwnMessageTv;

    @BindView(R.id.type_own_message_tv_border)
    View typeOwnMessageDivider;

    @BindView(R.id.suggested_message_tv)
    TextView suggestedMessageTv;

    @BindView(R.id.suggested_message_tv_border)
    View suggestedMessageDivider;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Non-empty only after a translation has been written into inputText. The suggestions tab and
     * a failed translation reset it to empty.
     */
    String translatedString = "";

    String inputString = "";

    /**
     * Set by onSuggestionSelected. While true, the own-message tab cannot be opened.
     */
    boolean isSuggestedItemSelected = false;
    String selectedMessage = "";
    /**
     * Handed back unchanged to the opening adapter in sendBtnClicked.
     */
    int position;
    EventBus eventBus;
    /**
     * Event fills toCountryCode and toSelectedLang, and startTranslation uses them as the target
     * code and in the cursor rule.
     */
    String fromSelectedLang, fromCountryCode, toSelectedLang, toCountryCode;
    CitizensListViewAdapter citizensListViewAdapter;
    ChatListAdapter chatListAdapter;

    /**
     * Each constructor stores exactly one adapter, so in any instance only one adapter field is
     * non-null. sendBtnClicked relies on this to reach the right adapter.
     */
    public IconClickPopup(Context c, ApplicatantsListAdapter applicatantsListAdapter, int position, String friend_status) {
        super(c);
        this.applicatantsListAdapter = applicatantsListAdapter;
        this.position = position;
        this.friend_status = friend_status;

        intialize(c);

    }

    public IconClickPopup(Context c, CCProjectsAdapter ccProjectsAdapter, int position, String friend_status) {
        super(c);
        this.ccProjectsAdapter = ccProjectsAdapter;
        this.position = position;
        this.friend_status = friend_status;

        intialize(c);

    }

    public IconClickPopup(Context c, ChatListAdapter chatListAdapter, int position, String friend_status) {
        super(c);
        this.chatListAdapter = chatListAdapter;
        this.position = position;
        this.friend_status = friend_status;
        intialize(c);
    }

    public IconClickPopup(Context c, CitizensListViewAdapter citizensListViewAdapter, int position, String friend_status) {
        super(c);
        this.citizensListViewAdapter = citizensListViewAdapter;
        this.position = position;
        this.friend_status = friend_status;
        intialize(c);
    }

    public IconClickPopup(Context c, DailyMomentsUsersAdapter dailyMomentsUsersAdapter, int position, String friend_status) {
        super(c);
        this.dailyMomentsUsersAdapter = dailyMomentsUsersAdapter;
        this.position = position;
        this.friend_status = friend_status;

        intialize(c);

    }

    public IconClickPopup(Context c, GroupMembersAdapter groupMembersAdapter, int position, String friend_status) {
        super(c);
        this.groupMembersAdapter = groupMembersAdapter;
        this.position = position;
        this.friend_status = friend_status;

        intialize(c);

    }

    public IconClickPopup(Context c, MomentsLikeListAdapter momentsLikeListAdapter, int position, String friend_status) {
        super(c);
        this.momentsLikeListAdapter = momentsLikeListAdapter;
        this.position = position;
        this.friend_status = friend_status;

        intialize(c);

    }

    /**
     * Registers with the default EventBus as soon as the dialog is built. This way a language
     * chosen in the picker activity reaches this dialog.
     */
    public void intialize(Context c) {
        this.c = c;
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    /**
     * EventBus calls this when a LanguagesSelectedEvent is posted. It stores the target language
     * and then translates whatever is currently in inputText.
     */
    @Subscribe
    public void Event(LanguagesSelectedEvent languagesSelectedEvent) {
        toCountryCode = languagesSelectedEvent.getFromlangCode();
        toSelectedLang = languagesSelectedEvent.getFromLangName();
        startTranslation(inputText.getText().toString());
    }


    /**
     * Only the adapter set by the constructor used is non-null.
     */
    ApplicatantsListAdapter applicatantsListAdapter;
    CCProjectsAdapter ccProjectsAdapter;

    DailyMomentsUsersAdapter dailyMomentsUsersAdapter;
    GroupMembersAdapter groupMembersAdapter;
    MomentsLikeListAdapter momentsLikeListAdapter;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.follow_chat);
        // Binding must follow setContentView so the @BindView ids resolve; it also wires the
        // @OnClick methods.
        ButterKnife.bind(this);
        // Only "not friend" shows the send-request layout. Statuses that match none of these
        // branches leave the layout as inflated.
        if (friend_status.equals("not friend")) {
            sendRequestLayout.setVisibility(View.VISIBLE);
            dropmsglabel.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
            dialoguetxt.setText(getContext().getString(R.string.addfriend_dialogue));
        } else if (friend_status.equals("requestsent")) {
            dialoguetxt.setText(getContext().getString(R.string.pending_request_dialogue));
        } else if (friend_status.equals("hrblockedtheuser")) {
            dialoguetxt.setText(getContext().getString(R.string.blocked_user_dialogue));
        } else if (friend_status.equals("userblockedthehr")) {
            dialoguetxt.setText(getContext().getString(R.string.user_if_blocked_HR_dialogue));
        } else if (friend_status.equals("requestreceived")) {
            dialoguetxt.setText(getContext().getString(R.string.accept_user_dialogue));
            // For a received request the send button is relabelled to accept, but a click still
            // runs sendBtnClicked.
            btn_confirm.setText(getContext().getString(R.string.accept_request));
            btn_confirm.setVisibility(View.VISIBLE);
        } else if (friend_status.equals("block")) {
            dialoguetxt.setText(getContext().getString(R.string.blocked_user_dialogue));
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
        // Suggestions are fetched again each time the dialog's views are created.
        getSuggestionsList();
    }

    /**
     * Fetches the suggested request messages. The progress bar is hidden on any success callback,
     * even if the "success" flag is false. onFailure makes no change to the UI.
     */
    public void getSuggestionsList() {
        ApiService.getInstance().getRequest("https://chat-api.example/api/cc-admin/get/friendrequestmsgs", new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                progressbar.setVisibility(View.GONE);

                try {
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // A missing or null "data" field leaves the suggestions list without an
                        // adapter.
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            ArrayList<MessageSuggestion> messageSuggestions = new ArrayList<>();
                            // Gson needs the full generic type from a TypeToken to build
                            // MessageSuggestion elements instead of generic maps.
                            Type listType = new TypeToken<List<MessageSuggestion>>() {
                            }.getType();
                            Gson gson = new Gson();
                            messageSuggestions = gson.fromJson(jsonObject.getString("data"), listType);
                            initializeSuggestionsList(messageSuggestions);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {

            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the one made in intialize is still active.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        // Dialog.onStop runs when the dialog is dismissed, not when another activity covers it. So
        // the dialog stays registered while the language picker is in front.
        eventBus.unregister(this);
        super.onStop();
    }


    /**
     * Blocked as soon as inputText holds any character, whitespace included, because the length is
     * not trimmed.
     */
    @OnClick({R.id.suggested_message_tv, R.id.suggested_message_tv_border})
    public void onSuggestedTabClicked() {
        if (inputText.getText().length() > 0) {
            Toast.makeText(c, "You have typed own message already.", Toast.LENGTH_SHORT).show();
        } else {
            onSuggestedTabSelected();
        }

    }

    /**
     * Blocked while a suggestion is selected. A deselect from the adapter (position -1) makes the
     * tab available again.
     */
    @OnClick({R.id.type_own_message_tv, R.id.type_own_message_tv_border})
    public void onTypeOwnTabClicked() {
        if (!isSuggestedItemSelected) {
            onTypeOwnTabSelected();
        } else {
            Toast.makeText(c, "You have already selected suggested message.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Emptying translatedString makes sendBtnClicked fall back to the selected suggestion or the
     * raw input.
     */
    public void onSuggestedTabSelected() {
        typeOwnMessageDivider.setBackgroundColor(c.getResources().getColor(R.color.divider));
        suggestedMessageDivider.setBackgroundColor(c.getResources().getColor(R.color.colorBluereward));

        typeOwnMessageTv.setTextColor(c.getResources().getColor(R.color.colorGrey));
        suggestedMessageTv.setTextColor(c.getResources().getColor(R.color.colorBluereward));
        translationLayout.setVisibility(View.GONE);
        suggestionsLayout.setVisibility(View.VISIBLE);
        translatedString = "";
    }

    /**
     * Leaves translatedString and the suggestion flag untouched.
     */
    public void onTypeOwnTabSelected() {
        typeOwnMessageDivider.setBackgroundColor(c.getResources().getColor(R.color.colorBluereward));
        suggestedMessageDivider.setBackgroundColor(c.getResources().getColor(R.color.divider));

        typeOwnMessageTv.setTextColor(c.getResources().getColor(R.color.colorBluereward));
        suggestedMessageTv.setTextColor(c.getResources().getColor(R.color.colorGrey));
        translationLayout.setVisibility(View.VISIBLE);
        suggestionsLayout.setVisibility(View.GONE);
    }

    /**
     * Passes this dialog as the listener, so row picks come back through onSuggestionSelected.
     */
    private void initializeSuggestionsList(ArrayList<MessageSuggestion> messageSuggestions) {
        requestMessageSuggestionsAdapter = new RequestMessageSuggestionsAdapter(messageSuggestions, c, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(c.getApplicationContext());
        suggestionsRecyclerView.setLayoutManager(linearLayoutManager);
        suggestionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        suggestionsRecyclerView.setAdapter(requestMessageSuggestionsAdapter);
    }

    @OnClick(R.id.close_btn)
    public void closeBtnClicked() {
        dismiss();
    }

    @OnClick(R.id.send_btn)
    public void sendBtnClicked() {
        String selectedString = "";

        // After a translation the input is sent, holding the translation and any later edits; else
        // the selected suggestion, then raw input. For example, typed "hi" translated to "hola"
        // sends "hola", even if a suggestion is also flagged.
        if (translatedString.equals("")) {
            if (isSuggestedItemSelected) {
                selectedString = selectedMessage;
            } else {
                selectedString = inputText.getText().toString();
            }

        } else {
            selectedString = inputText.getText().toString();
        }


        // This check is outside the else-if chain below. Because only one adapter is ever set, at
        // most one onIconAlertSelected call still runs.
        if (citizensListViewAdapter != null) {
            citizensListViewAdapter.onIconAlertSelected(position, selectedString);
        }
        if (chatListAdapter != null) {
            chatListAdapter.onIconAlertSelected(position, selectedString);
        } else if (applicatantsListAdapter != null) {
            applicatantsListAdapter.onIconAlertSelected(position, selectedString);
        } else if (groupMembersAdapter != null) {
            groupMembersAdapter.onIconAlertSelected(position, selectedString);
        } else if (momentsLikeListAdapter != null) {
            momentsLikeListAdapter.onIconAlertSelected(position, selectedString);
        } else if (ccProjectsAdapter != null) {
            ccProjectsAdapter.onIconAlertSelected(position, selectedString);
        } else if (dailyMomentsUsersAdapter != null) {
            dailyMomentsUsersAdapter.onIconAlertSelected(position, selectedString);
        }
        // Dismissing triggers onStop, which unregisters from EventBus.
        dismiss();
    }

    /**
     * Empty or whitespace-only input is refused before the language picker opens, so there is
     * always text to translate when the language comes back.
     */
    @OnClick(R.id.to_language)
    public void totranslateBtnClicked() {
        if (inputText.getText().toString().trim().length() == 0) {
            Toast.makeText(c, c.getString(R.string.Please_enter_text), Toast.LENGTH_SHORT).show();
        } else {
            toLanguageClicked();
        }


    }

    /**
     * Only starts the picker; the chosen language comes back later as a LanguagesSelectedEvent
     * handled by Event.
     */
    public void toLanguageClicked() {
        Intent intent = new Intent(c, TranslatorLanguageListActivity.class);
        intent.putExtra("toLang", "toLang");
        c.startActivity(intent);
    }


    /**
     * Posts a JSON body {"q": text, "target": toCountryCode} to the translation endpoint and reads
     * data.translations[0].translatedText from the reply. That value replaces the input text and
     * is also kept in translatedString.
     */
    public void startTranslation(String text) {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject finalobject = new JSONObject();
        try {
            finalobject.put("q", text);
            finalobject.put("target", toCountryCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.POST, "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", finalobject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject dataObj = response.getJSONObject("data");
                            JSONArray transtions = dataObj.getJSONArray("translations");
                            JSONObject transaltedObj = (JSONObject) transtions.get(0);
                            // Setting translatedString makes sendBtnClicked send the input box,
                            // including any edits made after the translation.
                            translatedString = transaltedObj.getString("translatedText");
                            inputText.setText(translatedString);
                            // Arabic keeps the cursor at the start, other languages at the end
                            if (toSelectedLang.equals("ar")) {
                                inputText.setSelection(0);
                            } else {
                                inputText.setSelection(translatedString.length());
                            }


                        } catch (Exception e) {
                            translatedString = "";
                            Toast.makeText(getContext(), c.getResources().getString(R.string.translation_error_english), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // In Volley, NoConnectionError extends NetworkError, so the first branch already
                // catches it; both give the same message.
                String message = null;
                if (error instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // Volley retry policy: initial timeout 0 ms, one retry, and a backoff multiplier of 1, so
        // the timeout does not grow between attempts.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        // Not cached, so each translation request goes to the network.
        jsonArrayRequest.setShouldCache(false);
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonArrayRequest);

    }

    /**
     * The adapter passes -1 for a deselection. selectedMessage keeps its old text, but
     * sendBtnClicked ignores it once the flag is false. notifyDataSetChanged then redraws every
     * row of the list.
     */
    @Override
    public void onSuggestionSelected(MessageSuggestion messageSuggestion, int postion) {
        if (postion == -1) {
            isSuggestedItemSelected = false;
        } else {
            isSuggestedItemSelected = true;
            selectedMessage = messageSuggestion.getMessage();
        }
        requestMessageSuggestionsAdapter.notifyDataSetChanged();
    }


}
