/*
 * Shows another user's profile page: one GET on view creation fetches the profile, and its
 * response fills the current-job header, the past-job list, the certification list, the resume
 * viewer, the recommendation count and the skill list. The response is read two ways: a
 * Gson-mapped UserProfile feeds the job and certification lists, and the raw JSON feeds the
 * resume, count and skill sections. EventBus events set the friend status and replace the
 * recommendation count; that status decides whether a tap on the recommend icon posts an event.
 * Tapping a skill sends an endorsement request and updates that one row in place, and gallery or
 * skill images open in a full-screen dialog.
 */
package com.alranix.citizenchat.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CertificationAdapter;
import com.alranix.citizenchat.adapters.ExperienceJobAdapter;
import com.alranix.citizenchat.adapters.OthersSkillsListAdapter;
import com.alranix.citizenchat.adapters.WorkgalleryAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.FriendstatusEvent;
import com.alranix.citizenchat.events.RecommendationEvent;
import com.alranix.citizenchat.events.RecommendationFriendstatusEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Certification;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.models.Skill;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.models.Userjobs;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for all four list adapters it creates; only the gallery image, skill
 * image and skill clicks do any work.
 */
public class OthersProfileResumeFragment extends Fragment implements ExperienceJobAdapter.ExperienceClickListener , WorkgalleryAdapter.ImageClickListener, OthersSkillsListAdapter.OthersSkillsClickListener,CertificationAdapter.CertificateClickListener {
    @BindView(R.id.recyclerview_certification)
    RecyclerView RecyclerviewCerfications;
    @BindView(R.id.recyclerview_experience)
    RecyclerView RecyclerviewExperience;
    @BindView(R.id.recycler_view_Othersskills)
    RecyclerView RecyclerviewOthersSkills;


    @BindView(R.id.resumeuploadTxt)
    WebView resumeuploadTxt;

    @BindView(R.id.tv_current_date)
    TextView currentdate;
    @BindView(R.id.tv_job_name)
    TextView currentjob;
    @BindView(R.id.tv_job_role)
    TextView tv_job_role;
    @BindView(R.id.empty_resume_txt)
    TextView empty_resume_txt;



    /**
     * imageAdapter is declared but never assigned here; gallery clicks reach this fragment through
     * the WorkgalleryAdapter listener interface instead.
     */
    WorkgalleryAdapter imageAdapter;
    PrefManager prefManager;
    ArrayList<Certification> certifiedArrayList;
    private CertificationAdapter certificationAdapter;
    private FragmentManager fragmentManager;
    ArrayList<Userjobs> experienceArrayList;
    private ExperienceJobAdapter experienceJobAdapter;
    EventBus bus ;
    View view;
    @BindView(R.id.othersprofilemainpage)
    ConstraintLayout othersprofilemainpage;
    SnackBarUtil snackBarUtil;
    OthersSkillsListAdapter othersSkillsListAdapter;
    /**
     * othersFriendstatus is written only by FriendstatusEvent and stays null until one arrives;
     * while null, taps on the recommend icon do nothing.
     */
    String skillID,othersFriendstatus;
    /**
     * Prefix for the hosted document viewer; loadPdfInWebView appends the encoded resume address
     * after "url=".
     */
    private static final String DOCS_URL = "https://docs.google.com/gview?embedded=true&url=";
    @BindView(R.id.resume_reprogressBar)
    ProgressBar resumeprogressbar;
    FriendsCard friendsCard;
    @BindView(R.id.tv_recommend_counts_others)
    TextView recommendationscount;
    String friend_status;

    Skill selectedskill;
    /**
     * Backing list for the skills adapter, so the positions passed to othersSkillClicked index
     * into it.
     */
    ArrayList<Skill> SkillArrayList;

    @BindView(R.id.presentText)
    TextView presentText;

    @BindView(R.id.imagehyphen)
    TextView imagehyphen;

    @BindView(R.id.recommendation_icon)
    ImageView recommend;

    /**
     * recommendation_notification is set only when the profile response has that key; otherwise
     * the posted event carries null.
     */
    String recommendationscounts,recommendation_notification,frienduser_Name, frienduser_profilephoto_Url,recommendationmessage,friendUserID;
    Boolean endorsementstatus;

    /**
     * Id of the user whose profile is shown, read from the "OthersProfile" argument and sent with
     * both requests.
     */
    String otherProfileUsedId;
    static int recommendation_count;
    Bundle bundle;

    /**
     * Holds the last resume address read from the profile, or the text "null" when the user has
     * none.
     */
    String resume_Url= "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_others_profile_resume, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must finish before showUserData runs, because its response handlers write
        // straight into the bound views.
        ButterKnife.bind(this, view);
        SkillArrayList = new ArrayList<>();
        bundle = this.getArguments();
        // The fragment needs an arguments bundle; if getArguments() returned null, this call would
        // throw a NullPointerException.
        otherProfileUsedId = getArguments().getString("OthersProfile");
        prefManager = PrefManager.getInstance();
        certifiedArrayList = new ArrayList<>();
        experienceArrayList= new ArrayList<>();

        bus = EventBus.getDefault();
        // greenrobot EventBus throws if the same subscriber registers twice, so the check makes a
        // second pass through onCreateView harmless.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }




        // The profile is fetched again each time the view is created, and every section is rebuilt
        // from that response.
        showUserData();

        return view;
    }
    /**
     * Each message gets a new SnackBarUtil anchored on the root layout; callers only construct it
     * and keep nothing else.
     */
    private void displaySnackBarUtil(String msg){
        snackBarUtil = new SnackBarUtil(getActivity(), othersprofilemainpage, msg);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The subscriber is registered again in onCreateView when the view is rebuilt.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroyView();
    }


    @OnClick(R.id.recommendation_icon)
    public void recommendclicked()
    {
        // The status must be exactly "friend" to post the event; any other status shows the
        // friends-only message, and null shows nothing.
        if(othersFriendstatus!=null)
        {

            if(othersFriendstatus.equals("friend"))
            {
                onrecommendationclicked();
            }
            else
            {
                displaySnackBarUtil(getString(R.string.Recommendation_Onlyfriend));
            }

        }

    }
    public void onrecommendationclicked() {
        // Posts on the default bus, the same one this fragment registers with, passing the
        // notification text taken from the profile response.
        EventBus.getDefault().post(new RecommendationFriendstatusEvent(recommendation_notification));
    }

    @Subscribe
    public void onEvent(FriendstatusEvent friendstatusEvent) {
        othersFriendstatus = friendstatusEvent.getFriend_status();
    }

    @Subscribe
    public void onEvent(RecommendationEvent recommendationEvent) {

        // The count is turned into a String first, because setText with an int would look it up as
        // a string resource id.
        recommendationscounts = String.valueOf(recommendationEvent.getRecommendation_count());
        recommendationscount.setText(recommendationscounts);
    }

    private void populateJobList(UserProfile profile) {
        // The response can arrive after the fragment has left its activity; returning early keeps
        // the views and adapter untouched then.
        if (getActivity() == null) {
            return;
        }

        // Cleared first so that a second profile load does not add the same jobs twice.
        experienceArrayList.clear();
        if(profile.getGetuserjobdetails()!=null)
        {
            ArrayList<Userjobs> userjobsArrayList = profile.getGetuserjobdetails();


            for(int j=0;j<userjobsArrayList.size();j++)
            {
                Userjobs userjobs = userjobsArrayList.get(j);
                // Jobs whose status is not exactly "Current" go to the list, and a "Current" job
                // fills the header instead. For jobs [A past, B current, C past], the list holds A
                // and C and the header shows B; if several are current, the last one's values
                // stay.
                if(!userjobs.getJobstatus().equals("Current"))
                {
                    experienceArrayList.add(userjobs);
                }
                else
                {
                        String current_job = userjobs.getJob_Company();
                        if (current_job != null) {
                            currentjob.setVisibility(View.VISIBLE);
                            currentjob.setText(current_job);
                        } else {
                            currentjob.setVisibility(View.GONE);
                        }
                    String current_job_role = userjobs.getJob_Role();
                        if (current_job_role != null) {
                            tv_job_role.setVisibility(View.VISIBLE);
                            tv_job_role.setText(current_job_role);
                        } else {
                            tv_job_role.setVisibility(View.GONE);
                        }
                        String start = userjobs.getJob_expstart();
                        // A start date shows together with the hyphen and the "present" label;
                        // with no start date, both are hidden.
                        if (start != null) {
                            currentdate.setText(start);
                            presentText.setVisibility(View.VISIBLE);
                            imagehyphen.setVisibility(View.VISIBLE);
                        } else {
                            imagehyphen.setVisibility(View.GONE);
                            presentText.setVisibility(View.GONE);
                        }

                }

            }

            // A new adapter and layout manager are set on each load rather than updating the old
            // adapter.
            experienceJobAdapter = new ExperienceJobAdapter(experienceArrayList,getActivity(),this);
            RecyclerviewExperience.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManagerhor = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            RecyclerviewExperience.setLayoutManager(linearLayoutManagerhor);
            RecyclerviewExperience.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewExperience.setAdapter(experienceJobAdapter);

        }


    }



    // Shows the resume through the Google Docs viewer; links inside it open externally.
    private void loadPdfInWebView(String resume_Url) {
        // The viewer only needs network content, so the WebView is refused access to local files.
        resumeuploadTxt.getSettings().setAllowFileAccess(false);
        resumeuploadTxt.getSettings().setJavaScriptEnabled(true);
        // Encoding the resume address keeps its own '?' and '&' characters from being read as
        // parameters of the viewer's query.
        resumeuploadTxt.loadUrl(DOCS_URL + Uri.encode(resume_Url));
        resumeuploadTxt.setWebChromeClient(new WebChromeClient());
        resumeuploadTxt.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar stays visible until the viewer page reports it has finished
                // loading.
                resumeprogressbar.setVisibility(View.GONE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector means the intent is matched only by its
                    // action, category and data, so it goes to whatever browsable app handles the
                    // link.
                    i.setComponent(null);
                    i.setSelector(null);
                    startActivity(i);
                }
                return true;
            }
        });
    }


    private void populatecertificateList(UserProfile myProfile) {
        // The adapter gets the profile's certification list exactly as Gson mapped it; this method
        // does no detachment check or copying.
        certificationAdapter = new CertificationAdapter(myProfile.getGetUserCertifications(),getActivity(),this);
        RecyclerviewCerfications.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerhor = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        RecyclerviewCerfications.setLayoutManager(linearLayoutManagerhor);
        RecyclerviewCerfications.setItemAnimator(new DefaultItemAnimator());
        RecyclerviewCerfications.setAdapter(certificationAdapter);
    }

    private void populateUserData(JSONObject profile) {
        if (getActivity() == null) {
            return;
        }
        try {
            // getString throws when a key is missing, and the catch below then skips the rest of
            // this method, including the count.
            friendUserID = profile.getString("userID");
            resume_Url = profile.getString("resume_Url");
            // org.json's getString turns a JSON null into the text "null", so that text marks a
            // profile without a resume. In that case the message is shown and the viewer and
            // spinner are hidden.
            if(resume_Url.equals("null"))
            {
                empty_resume_txt.setVisibility(View.VISIBLE);
                resumeuploadTxt.setVisibility(View.GONE);
                resumeprogressbar.setVisibility(View.GONE);
            }
            else
            {
                empty_resume_txt.setVisibility(View.GONE);
                resumeuploadTxt.setVisibility(View.VISIBLE);
                loadPdfInWebView(resume_Url);
            }
            // getInt accepts a number or a numeric string; anything else throws and leaves the
            // count text unchanged.
            String count = String.valueOf(profile.getInt("recommendation_count"));
            recommendationscount.setText(count);


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void populateskillList(JSONObject profile) {
        if (getActivity() == null) {
            return;
        }
        // Cleared before parsing so that reloads start from an empty list.
        SkillArrayList.clear();
        try {
            // JSONObject.NULL compares equal to null, so a JSON null skills field returns here
            // before any adapter is set. If the key is missing, get throws instead and the catch
            // handles it.
            if (profile.get("getUserskilldetails").equals(null)) {
                return;
            }
            JSONArray skillArray = profile.getJSONArray("getUserskilldetails");
            ArrayList<Skill> skillist = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < skillArray.length(); i++) {
                JSONObject skilljsonObject = skillArray.getJSONObject(i);
                if (skilljsonObject != null) {
                    // Each array entry is mapped to a Skill with Gson; the gallery fields are then
                    // filled in on that Skill.
                    Skill skill = gson.fromJson(skilljsonObject.toString(), Skill.class);
                    SkillArrayList.add(skill);


                    // Up to three gallery images go into the three single image slots, and more
                    // than three go into piclist instead. For 2 images, slots one and two are
                    // filled and slot three is left alone; for 5 images, piclist gets all 5 and no
                    // slot is set.
                    if (skill.getSkill_GalleryLists() != null && skill.getSkill_GalleryLists().size() != 0) {
                        int gallerySize = skill.getSkill_GalleryLists().size();
                        System.out.println("gallerySize "+gallerySize );
                        if (gallerySize <= 3) {

                            if (gallerySize >= 1) {
                                if (skill.getSkill_GalleryLists().get(0) != null) {
                                    skill.setSkillimageone(skill.getSkill_GalleryLists().get(0));
                                }
                            }
                            if (gallerySize >= 2) {
                                if (skill.getSkill_GalleryLists().get(1) != null) {
                                    skill.setSkillimagetwo(skill.getSkill_GalleryLists().get(1));
                                }
                            }
                            if (gallerySize >= 3) {
                                if (skill.getSkill_GalleryLists().get(2) != null) {
                                    skill.setSkillimagethree(skill.getSkill_GalleryLists().get(2));
                                }

                            }

                        } else {
                            ArrayList<String> img = new ArrayList<>();
                            for (int a = 0; a < skill.getSkill_GalleryLists().size(); a++) {
                                img.add(skill.getSkill_GalleryLists().get(a));
                            }
                            skill.setPiclist(img);
                        }


                    }


                    // skillist collects the same Skill objects, but only its size is used, in the
                    // log line below.
                    skillist.add(skill);


                }

            }
            System.out.println("Skillist  size   "+skillist.size());
            System.out.println("length: " + SkillArrayList.size());
            // The adapter is built on SkillArrayList, the list that the endorsement handler later
            // changes by position.
            othersSkillsListAdapter = new OthersSkillsListAdapter(SkillArrayList, getActivity(),this);
            RecyclerviewOthersSkills.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManagerhor = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            RecyclerviewOthersSkills.setLayoutManager(linearLayoutManagerhor);
            RecyclerviewOthersSkills.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewOthersSkills.setAdapter(othersSkillsListAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @Override
    public void workexperienceClicked(int position) {

    }

    @Override
    public void certificateClicked(int position) {

    }

    @Override
    public void workGalleryImageClicked(int entityid_position, String bitmap) {
        // The String parameter carries an image address, which loadPhoto shows full screen.
        loadPhoto(bitmap);
    }

    @Override
    public void onWorkGalleryItemLongClicked(int entityid_position) {

    }

    @Override
    public void othersSkillClicked(Skill skill,int position) {

        // The selected skill and its id are kept in fields, and the id goes into the request body
        // below.
        selectedskill = skill;
        skillID = selectedskill.getSkillid();

        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject object = new JSONObject();
        try {
            // userID is the profile being viewed and givenuserID is the locally stored user id of
            // the person giving the endorsement.
            object.put("userID", otherProfileUsedId);
            object.put("givenuserID",prefManager.getUserid());
            object.put("skillID", skillID);
            object.put("user_Selected_Languageid", prefManager.getLanguageId());
            LoggerHelper.e("JS", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://chat-backend.example/api/cc-user/giveEndorsementskillv1", object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A response with an "error" key calls logout, and the rest of the response is
                    // still processed afterward.
                    if(response.has("error")){
                        logout();
                    }
                    System.out.println(response);
                    // org.json's getString turns a boolean true into "true", so both a boolean and
                    // a string success value pass this check.
                    if (response.getString("success").equals("true")) {
                        // The row at the clicked position is marked as endorsed and gets the
                        // server's returned count as a String. Only that row is redrawn, through
                        // notifyItemChanged.
                        SkillArrayList.get(position).setEndorsementstatus(true);
                        SkillArrayList.get(position).setNoofendorsement(String.valueOf(response.getInt("data")));
                        othersSkillsListAdapter.notifyItemChanged(position);
                        if (getActivity() != null) {
                            displaySnackBarUtil(getActivity().getResources().getString(R.string.skillEndoresment));
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors that arrive after the fragment has detached are ignored, because
                // getString needs an attached context.
                if (getActivity() == null) {
                    return;
                }
                // In Volley, NoConnectionError is a subclass of NetworkError, so the first branch
                // already catches it. Error types not listed leave the message null.
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message =getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // The request uses a 0 ms initial timeout, one retry and a backoff multiplier of 1.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    @Override
    public void onSkillImageClickPopup(String value) {
        loadPhoto(value);
    }

    private void loadPhoto(String url) {
        // The black no-title theme makes the dialog fill the screen; being cancelable, it also
        // closes on back.
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        String imageurl = url;
        // Glide is bound to this fragment, so the load follows the fragment's lifecycle; the
        // empty-skill drawable shows until the image arrives.
        GlideApp
                .with(this)
                .load(imageurl)
                .placeholder(getActivity().getResources().getDrawable(R.drawable.ic_skill_empty))
                .into(ivPreview);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();

            }
        });
        nagDialog.show();
    }



    public void showUserData(){
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        // The viewed user's id goes in userID and the locally stored id goes in friendID, both
        // appended to the query without encoding.
        String url = "https://chat-backend.example/api/cc-user/resumeProfile/v4?userID="+otherProfileUsedId+"&friendID="+prefManager.getUserid();
        Log.e("PROFILE_API", url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // As with endorsements, an "error" key calls logout and then processing
                    // continues.
                    if(response.has("error")){
                        logout();
                    }
                    if(response.getString("success").equals("true")) {


                        JSONObject data = response.getJSONObject("data");

                        Gson gson = new Gson();
                        // The same data object is also mapped to a typed UserProfile, which the
                        // job and certification lists read.
                        UserProfile userProfile = gson.fromJson(data.toString(), UserProfile.class);

                        // Job and certification lists use the typed model, and the resume, count
                        // and skills read the raw JSON. populateUserData and populateskillList
                        // each catch their own JSONException, so a failure in one does not stop
                        // the others.
                        populateJobList(userProfile);
                        populatecertificateList(userProfile);
                        populateUserData(data);
                        populateskillList(data);
                        if(data.has("recommendation_notification"))
                        {
                            recommendation_notification = data.getString("recommendation_notification");
                        }




                    }
                    else {
                        // A failed response shows the server's message; if that key is missing,
                        // getString throws and the catch below logs it.
                        displaySnackBarUtil(response.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message =getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Same retry settings as the endorsement request: 0 ms initial timeout, one retry, backoff
        // multiplier 1.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);

    }
    /**
     * Both response handlers call this when a response carries an "error" key; its body is empty,
     * so they go on handling the response.
     */
    public void logout() {
    }

}
