/*
 * Shows a user's resume profile: a resume document in a WebView, a recommendation count, the
 * current job, and lists of past jobs, skills and certifications. All data comes from the
 * UserProfile LiveData of a UserProfileViewModel scoped to the host activity, and each emitted
 * profile reruns the four populate methods in a fixed order. The list methods build a new adapter
 * each time rather than updating an old one. Taps on gallery or skill images from the adapters
 * come back through the listener methods and open a full-screen image dialog in loadPhoto.
 */
package com.alranix.citizenchat.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CertificationAdapter;
import com.alranix.citizenchat.adapters.ExperienceJobAdapter;
import com.alranix.citizenchat.adapters.SkillsAdapter;
import com.alranix.citizenchat.adapters.WorkgalleryAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Certification;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.models.Userjobs;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.viewmodels.UserProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ResumeProfileFragment extends Fragment implements ExperienceJobAdapter.ExperienceClickListener, WorkgalleryAdapter.ImageClickListener, SkillsAdapter.SkillClickListener, CertificationAdapter.CertificateClickListener {

    /**
     * Root view inflated in onCreateView and bound by ButterKnife; the bound fields below are only
     * usable after that bind.
     */
    View view;
    @BindView(R.id.imagehyphen)
    TextView imagehyphen;
    @BindView(R.id.presentText)
    TextView presentText;

    @BindView(R.id.recommendation_icon)
    ImageView recommend;

    PrefManager prefManager;
    /**
     * Reused across profile emissions: it is cleared before each refill and handed to the
     * SkillsAdapter, so the adapter shares this list.
     */
    ArrayList<SkillName> skillList;
    private ExperienceJobAdapter experienceJobAdapter;
    @BindView(R.id.recycler_view_skills)
    RecyclerView RecyclervieSkills;
    @BindView(R.id.recyclerview_certification)
    RecyclerView RecyclerviewCerfications;
    @BindView(R.id.recyclerview_experience)
    RecyclerView RecyclerviewExperience;

    EventBus bus;

    SkillsAdapter skillsAdapter;
    private CertificationAdapter certificationAdapter;
    /**
     * Holds only jobs whose status is not "Current"; the current job goes to the header views
     * instead.
     */
    ArrayList<Userjobs> jobsList;
    ArrayList<Certification> certifiedArrayList;
    @BindView(R.id.tv_job_name)
    TextView currentjob;
    @BindView(R.id.tv_current_date)
    TextView currentdate;
    @BindView(R.id.tv_recommend_count)
    TextView recommendationscount;
    /**
     * Obtained from the activity's ViewModelProvider, so any fragment asking the same activity
     * gets this instance and sees the same profile.
     */
    UserProfileViewModel userProfileViewModel;
    @BindView(R.id.resumeuploadTxt)
    WebView resumeuploadTxt;
    /**
     * Last resume URL read from the profile; null means the user has no resume and the empty-state
     * text is shown.
     */
    String resume_Url = "";
    /**
     * The resume URL is appended to this prefix as it stands, with no encoding, to form the viewer
     * address.
     */
    private static final String DOCS_URL = "https://docs.google.com/gview?embedded=true&url=";
    @BindView(R.id.empty_resume_txt)
    TextView empty_resume_txt;
    @BindView(R.id.tv_job_role)
    TextView tv_job_role;

    @BindView(R.id.resume_reprogressBar)
    ProgressBar resumeprogressbar;
    private FragmentManager fragmentManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates without attaching, since the fragment manager adds the returned view to the
     * container itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_resume_profile, container, false);
        // Binding must happen before the observer is registered, because LiveData can deliver a
        // value as soon as the fragment is started and the populate methods touch the bound views.
        ButterKnife.bind(this, view);
        skillList = new ArrayList<>();
        jobsList = new ArrayList<>();
        prefManager = PrefManager.getInstance();

        userProfileViewModel = ViewModelProviders.of(getActivity()).get(UserProfileViewModel.class);
        // If the activity already holds a profile, LiveData delivers it when this observer becomes
        // active, so the screen fills without a new fetch; the observer is tied to the fragment's
        // lifecycle.
        userProfileViewModel.getUserProfileMutableLiveData().observe(this, new Observer<UserProfile>() {
            @Override
            public void onChanged(UserProfile userProfile) {
                populateUserData(userProfile);
                populateskillList(userProfile);
                populateJobList(userProfile);
                populatecertificateList(userProfile);
            }
        });
        return view;


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only logs; no setup depends on this callback.
        LoggerHelper.e("RESUMEPROFILEFRAGMENT", "ONACTIVITYCREATED");

    }

    /**
     * Skips all updates when the fragment is no longer attached to an activity, since
     * getActivity() then returns null.
     */
    private void populateUserData(UserProfile userProfile) {
        if (getActivity() != null) {
            resume_Url = userProfile.getResume_Url();
            if (resume_Url == null) {
                empty_resume_txt.setVisibility(View.VISIBLE);
                resumeuploadTxt.setVisibility(View.GONE);
                resumeprogressbar.setVisibility(View.GONE);
            } else {
                empty_resume_txt.setVisibility(View.GONE);
                resumeuploadTxt.setVisibility(View.VISIBLE);
                loadPdfInWebView(resume_Url);
            }

            int yy = userProfile.getRecommendation_count();
            // Converting to String matters: TextView.setText(int) would treat the number as a
            // string resource id; a count of 5 shows as "5".
            String ss = String.valueOf(yy);
            recommendationscount.setText(ss);

        }
    }

    /**
     * Splits the profile's jobs: every job whose status is exactly "Current" fills the header
     * views, and the rest go to the experience list. With jobs [A past, B current, C past] the
     * list shows A and C and the header shows B; if several are current, the last one processed
     * sets the header.
     */
    private void populateJobList(UserProfile userProfile) {
        if (getActivity() != null) {
            // Clearing first stops a second emission from appending the same jobs again.
            jobsList.clear();
            ArrayList<Userjobs> userjobList = userProfile.getGetuserjobdetails();
            for (int i = 0; i < userjobList.size(); i++) {
                Userjobs userJobs = userjobList.get(i);
                // The comparison is case-sensitive, so a status such as "current" counts as a past
                // job.
                if (!(userJobs.getJobstatus().equals("Current"))) {

                    jobsList.add(userJobs);


                } else {
                    String company = userJobs.getJob_Company();
                    if (company != null) {
                        currentjob.setVisibility(View.VISIBLE);
                        currentjob.setText(company);

                    } else {
                        currentjob.setVisibility(View.GONE);
                    }
                    String role = userJobs.getJob_Role();
                    if (role != null) {
                        tv_job_role.setVisibility(View.VISIBLE);
                        tv_job_role.setText(role);
                    } else {
                        tv_job_role.setVisibility(View.GONE);

                    }

                    String currdate = userJobs.getJob_expstart();
                    // A missing start date hides the hyphen and the "present" label, but leaves
                    // whatever text currentdate already had.
                    if (currdate != null) {
                        currentdate.setText(currdate);
                        presentText.setVisibility(View.VISIBLE);
                        imagehyphen.setVisibility(View.VISIBLE);
                    } else {
                        imagehyphen.setVisibility(View.GONE);
                        presentText.setVisibility(View.GONE);

                    }

                }


            }
            // A fresh adapter is built on every emission and replaces the old one on the
            // RecyclerView.
            experienceJobAdapter = new ExperienceJobAdapter(jobsList, getActivity(), this);
            RecyclerviewExperience.setHasFixedSize(true);
            // Disabling nested scrolling keeps this list from scrolling on its own when it sits
            // inside a scrolling parent.
            RecyclerviewExperience.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            RecyclerviewExperience.setLayoutManager(linearLayoutManager);
            RecyclerviewExperience.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewExperience.setAdapter(experienceJobAdapter);
        }
    }

    // Shows the resume document through the Google Docs viewer
    private void loadPdfInWebView(String resume_Url) {

        resumeuploadTxt.getSettings().setAllowFileAccess(true);
        resumeuploadTxt.getSettings().setJavaScriptEnabled(true);
        // The page loads asynchronously; the progress bar stays visible until onPageFinished
        // below.
        resumeuploadTxt.loadUrl(DOCS_URL + resume_Url);
        resumeuploadTxt.setWebChromeClient(new WebChromeClient());
        resumeuploadTxt.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                resumeprogressbar.setVisibility(View.GONE);
            }

            // Every navigation the page tries to make is handed to an ACTION_VIEW intent, and
            // returning true keeps the WebView itself on the viewer page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
            }

        });

    }

    /**
     * Passes the profile's certification list straight to the adapter, without copying it into a
     * field, and gives the adapter the application context.
     */
    private void populatecertificateList(UserProfile userProfile) {

        certificationAdapter = new CertificationAdapter(userProfile.getGetUserCertifications(), getActivity().getApplicationContext(), this);
        RecyclerviewCerfications.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RecyclerviewCerfications.setLayoutManager(linearLayoutManager);
        RecyclerviewCerfications.setItemAnimator(new DefaultItemAnimator());
        RecyclerviewCerfications.setAdapter(certificationAdapter);
    }


    /**
     * Rebuilds the skill list from the profile, filling each skill's image fields from its
     * gallery. When the profile has no skill list the method returns right after clearing, without
     * building a new adapter.
     */
    private void populateskillList(UserProfile userProfile) {
        if (getActivity() != null) {
            skillList.clear();
            if (userProfile.getGetUserskilldetails() == null) {
                return;
            } else {
                ArrayList<SkillName> getUserskilldetails = userProfile.getGetUserskilldetails();


                for (int i = 0; i < getUserskilldetails.size(); i++) {
                    SkillName skillName = getUserskilldetails.get(i);
                    // Up to three gallery images fill the single image slots; larger galleries go into the pic list
                    if (skillName.getSkill_GalleryLists() != null && skillName.getSkill_GalleryLists().size() != 0) {
                        int gallerySize = skillName.getSkill_GalleryLists().size();
                        System.out.println("gallerySize " + gallerySize);
                        // For example, a gallery of 2 sets image one from item 0 and image two
                        // from item 1 and leaves image three unset; a gallery of 5 leaves all
                        // three slots untouched and copies all five items into the pic list.
                        if (gallerySize <= 3) {


                            // Null gallery entries are skipped, so that slot keeps whatever value
                            // the skill already had.
                            if (gallerySize >= 1) {
                                if (skillName.getSkill_GalleryLists().get(0) != null) {
                                    skillName.setSkillimageone(skillName.getSkill_GalleryLists().get(0));
                                }
                            }

                            if (gallerySize >= 2) {
                                if (skillName.getSkill_GalleryLists().get(1) != null) {
                                    skillName.setSkillimagetwo(skillName.getSkill_GalleryLists().get(1));
                                }
                            }

                            if (gallerySize >= 3) {
                                if (skillName.getSkill_GalleryLists().get(2) != null) {
                                    skillName.setSkillimagethree(skillName.getSkill_GalleryLists().get(2));
                                }
                            }

                        } else {

                            ArrayList picList = new ArrayList();

                            for (int j = 0; j < skillName.getSkill_GalleryLists().size(); j++) {
                                Object pic = skillName.getSkill_GalleryLists().get(j);
                                picList.add(pic);
                            }
                            skillName.setPiclist(picList);
                        }

                    }
                    // The same SkillName objects held by the profile are changed and added, so the
                    // image fields set above stay on the profile's own objects.
                    skillList.add(skillName);
                }

                skillsAdapter = new SkillsAdapter(skillList, getActivity(), this);
                RecyclervieSkills.setHasFixedSize(true);
                RecyclervieSkills.setNestedScrollingEnabled(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                RecyclervieSkills.setLayoutManager(linearLayoutManager);
                RecyclervieSkills.setItemAnimator(new DefaultItemAnimator());
                RecyclervieSkills.setAdapter(skillsAdapter);
            }
        }
    }


    @Override
    public void workexperienceClicked(int position) {

    }


    @Override
    public void onWorkGalleryItemLongClicked(int pos) {

    }

    /**
     * Opens the tapped gallery image full-screen; only the image URL is used here.
     */
    @Override
    public void workGalleryImageClicked(int url, String imageUrl) {
        loadPhoto(imageUrl);
    }

    /**
     * Builds a new full-screen, cancelable dialog on every call, so back or the close button
     * dismisses it; Glide shows the empty-skill drawable until the image at imageUrl loads into
     * the zoomable view.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);

        GlideApp.with(this)
                .load(imageUrl)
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


    @Override
    public void skillClicked(int position) {

    }

    /**
     * Skill images use the same full-screen viewer as gallery images.
     */
    @Override
    public void onSkillImageClickPopup(String link) {
        loadPhoto(link);

    }

    @Override
    public void certificateClicked(int position) {

    }


}
