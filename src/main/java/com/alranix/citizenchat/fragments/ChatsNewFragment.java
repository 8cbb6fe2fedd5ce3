/*
 * Hosts the chat screen: a two-page pager of personal and followers chat lists with tabs, a
 * notification bell, a search button and a fold-out panel of shortcuts for new groups, audio or
 * video conferences and settings. onCreateView binds the views, posts an online notice when the
 * saved offline flag is set, hides the bell for HR users and fetches the notification count for
 * USER users. The pager is not built there; it is built when onTabClicked calls setViewPager. The
 * notification count lives in the count field, which is fed by the server fetch, bumped on resume
 * by a missed-call flag and cleared when the bell is tapped; updateNotificationIcon pushes it to
 * the icon and to EventBus.
 */
package com.alranix.citizenchat.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddNewGroup;
import com.alranix.citizenchat.activities.CreateConferenceActivity;
import com.alranix.citizenchat.activities.MessageSearchActivty;
import com.alranix.citizenchat.activities.MobileSettingsActivity;
import com.alranix.citizenchat.activities.NotificationCenterActivity;
import com.alranix.citizenchat.events.NotificationIndicatorCountEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.INavigationTabClickListener;
import com.alranix.citizenchat.models.CCFeature;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatsNewFragment extends Fragment implements INavigationTabClickListener {
    /**
     * Created in setViewPager together with the adapter and handed to it as pages 0 and 1.
     */
    PersonalChatFragment personalChatFragment;
    FollowersChatFragment followersChatFragment;
    PrefManager prefManager;

    private FragmentManager fragmentManager;
    /**
     * Tracks whether moreOptionsLayout is open; toggleMoreOptionsLayout flips it and uses it to
     * choose between fading the panel in or hiding it, and to pick the arrow angle.
     */
    boolean isMoreLayoutVisible=false;
    /**
     * Notification count shown by the bell: set from the server "count" value, raised by one on
     * each onResume while the missed-call flag is set, and reset to 0 on a bell tap; any value
     * above 0 selects the filled bell icon.
     */
    int count=0;
    /**
     * Index of the tab that getTabView draws in blue; it starts at 0, so the personal tab is
     * highlighted first, and the tab listener updates it.
     */
    int selectedtabIndex=0;
    /**
     * Unread totals read from ChatModel; a value above 0 shows that tab's badge, and 0 or less
     * hides it.
     */
    int personalUnreadCount=0;
    int followersUnreadCount=0;
    boolean chatDataLoaded=false;
    ArrayList<CCFeature> featureArrayList=new ArrayList<>();
    int prevSelected=-1;

    @BindView(R.id.notifications_btn)
    ImageView notificationsBtn;
    @BindView(R.id.chats_viewpager)
    ViewPager chatsViewPager;
    @BindView(R.id.chats_tab_layout)
    TabLayout chatsTabLayout;

    @BindView(R.id.options_btn)
    ImageView optionsBtn;

    @BindView(R.id.more_options_layout)
    ConstraintLayout moreOptionsLayout;
    private View view;
    SELECTION_TYPE selection_type;
    EventBus bus;
    /**
     * Built once by setViewPager and reused after the view is re-created, so the two chat
     * fragments are never added a second time.
     */
    Pager adapter;

    enum SELECTION_TYPE {

        MOMENTS,PROJECTS,COURSES,HEALTH, NEWS, STATISTICS, COVID, MEETS, REWARDS,COMPANIES;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_chats_new,container,false);
        // The activity's fragment manager is stored here, while the pager is given
        // getChildFragmentManager, so its pages belong to this fragment.
        fragmentManager=getActivity().getSupportFragmentManager();
        // Binding must happen before any use of the annotated views; the next line already touches
        // moreOptionsLayout.
        ButterKnife.bind(this,view);
        prefManager=PrefManager.getInstance();
        // The panel starts hidden to match isMoreLayoutVisible being false.
        moreOptionsLayout.setVisibility(View.GONE);
        Log.e("Online_STATUS",""+prefManager.getGlobalNotificationOfflineStatus());

        if(prefManager.getGlobalNotificationOfflineStatus()){
            sendNotificationWhenOnline();
        }
        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
        // Both checks are exact, case-sensitive matches: HR users get no bell, only "USER" users
        // fetch the count, and any other type keeps the bell without a server count.
        if (prefManager.getUserType().equals("HR")){
            notificationsBtn.setVisibility(View.GONE);
        }

        if (prefManager.getUserType().equals("USER")){
            getNotificationsCount();
        }
        return view;
    }

    /**
     * Builds the adapter only once, because the adapter null check stops the fragments from being
     * added twice; it is attached whenever the current pager has none. Both fragments are added before
     * setAdapter so getCount is already 2. setupWithViewPager comes last so the tabs are created
     * from the adapter titles. chatsViewPager must already be bound.
     */
    public void setViewPager(){
        if (adapter==null) {
            adapter = new Pager(getChildFragmentManager());
            personalChatFragment = new PersonalChatFragment();
            followersChatFragment = new FollowersChatFragment();
            adapter.addFragment(personalChatFragment, getString(R.string.personal_chat));
            adapter.addFragment(followersChatFragment, getString(R.string.followers_chat));
        }
        if (chatsViewPager.getAdapter()==null) {
            // With a limit of 1 and only two pages, both chat pages stay created while the user
            // swipes between them.
            chatsViewPager.setOffscreenPageLimit(1);
            chatsViewPager.setAdapter(adapter);
            chatsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            chatsTabLayout.setupWithViewPager(chatsViewPager);
        }
    }

    @OnClick(R.id.options_btn)
    public void toggleMoreOptionsLayout(){
        // A fresh matrix is built on each toggle, so the rotation is absolute rather than added to
        // the last one: opening gives 90 degrees and closing gives 180.
        Matrix matrix = new Matrix();
        // MATRIX scale type is required, otherwise the setImageMatrix call at the end has no
        // visible effect.
        optionsBtn.setScaleType(ImageView.ScaleType.MATRIX);
        if (isMoreLayoutVisible){
            moreOptionsLayout.setVisibility(View.GONE);

            //calculate the pivot points, in this example the center of the image is used
            float px = optionsBtn.getDrawable().getBounds().width() / 2;
            float py = optionsBtn.getDrawable().getBounds().height() / 2;
            // The pivot comes from integer division before conversion to float, so a drawable 25
            // pixels wide pivots at 12, not 12.5.
            matrix.postRotate(180, px, py);
            isMoreLayoutVisible=false;

        }else {
            moreOptionsLayout.setVisibility(View.VISIBLE);
            // The fade-in runs only when opening; closing hides the panel at once.
            ViewAnimator.animate(moreOptionsLayout)
                    .fadeIn()
                    .duration(500)
                    .start();
            float px = optionsBtn.getDrawable().getBounds().width() / 2;
            float py = optionsBtn.getDrawable().getBounds().height() / 2;
            matrix.postRotate(90, px, py);
            isMoreLayoutVisible=true;
        }

        optionsBtn.setImageMatrix(matrix);

    }

    private void sendNotificationWhenOnline() {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        // The body carries the user id and user type; if a put fails, the stack trace is printed
        // and the request still goes out with whatever fields were set.
        JSONObject userdata = new JSONObject();
        try {
            userdata.put("userID",prefManager.getUserid());
            userdata.put("typeof_user",prefManager.getUserType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both listeners are empty, so the outcome of this call has no effect on the screen.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                "https://chat-backend.example/api/cc-user/sendNotificationWhenOnline", userdata,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String,String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };

        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @OnClick(R.id.notifications_btn)
    public void notificationBtnClicked(){
        // Opening the notification center drops count to 0; the bell icon is refreshed when this
        // fragment resumes.
        count=0;
        startActivity(new Intent(getActivity(), NotificationCenterActivity.class));
    }

    @OnClick(R.id.chat_search_btn)
    public void searchBtnClicked(){
        startActivity(new Intent(getActivity(), MessageSearchActivty.class));
    }

    @OnClick(R.id.create_group)
    public void createGroupClicked(){
         startActivity(new Intent(getActivity(), AddNewGroup.class));

    }
    @OnClick(R.id.create_audio_conf)
    public void audiocallConferenceClicked(){
        Intent intent=new Intent(getActivity(), CreateConferenceActivity.class);
        // Both conference buttons open the same activity and differ only in the isAudioConf extra;
        // the room id is the user's own CC user id.
        intent.putExtra("isAudioConf",true);
        intent.putExtra("roomID",prefManager.getCCUserid());
        startActivity(intent);
    }
    @OnClick(R.id.create_video_conf)
    public void videocallConferenceClicked(){
         Intent intent=new Intent(getActivity(), CreateConferenceActivity.class);
         intent.putExtra("isAudioConf",false);
         intent.putExtra("roomID",prefManager.getCCUserid());
         startActivity(intent);
    }
    @Override
    public void onTabClicked() {
        setViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with the missed-call flag set adds 1, so three resumes without opening the
        // bell raise a server count of 2 to 5.
        if(prefManager.getMissedCallStatus()){
            count++;

        }
        updateNotificationIcon();


    }

    /**
     * Keeps selectedtabIndex in step with the tabs and recolors titles through Pager; it expects
     * each tab to carry a custom view like the one getTabView builds, since it looks up
     * tv_tab_title there.
     */
    private TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int pos = tab.getPosition();
            selectedtabIndex = pos;
            adapter.SetOnSelectView(chatsTabLayout, pos);


        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int pos = tab.getPosition();
            adapter.SetUnSelectView(chatsTabLayout, pos);

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {


        }
    };

    /**
     * Shows or hides each tab's badge from the stored unread totals without changing the badge
     * text; tabs 0 and 1 must exist and carry getTabView-style custom views.
     */
    public void UpdateCounts(){
        TabLayout.Tab personalTab = chatsTabLayout.getTabAt(0);
        View personalBadgeLayout= personalTab.getCustomView().findViewById(R.id.badge_layout);
        if(personalUnreadCount>0){
            personalBadgeLayout.setVisibility(View.VISIBLE);

        }else{
            personalBadgeLayout.setVisibility(View.GONE);
        }
        TabLayout.Tab followersTab = chatsTabLayout.getTabAt(1);
        View followersBadgeLayout= followersTab.getCustomView().findViewById(R.id.badge_layout);
        if(followersUnreadCount>0){
            followersBadgeLayout.setVisibility(View.VISIBLE);

        }else{
            followersBadgeLayout.setVisibility(View.GONE);
        }

    }
    private void updateUnreadMessageCounts() {
        // Pulls both totals from ChatModel; they take effect only the next time UpdateCounts or
        // getTabView runs.
        personalUnreadCount=ChatModel.get(getActivity()).getPersonalChatUnreadCount();
        followersUnreadCount=ChatModel.get(getActivity()).getFollowingChatUnreadCount();
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },250);


    }

    public void updateNotificationIcon(){
        // Skips everything while the fragment is detached, where getResources would throw.
        if(getActivity()!=null) {

            // The count is broadcast on the default EventBus before the icon changes, so other
            // listeners receive the same number.
            EventBus.getDefault().post(new NotificationIndicatorCountEvent(count));
            if (count > 0) {
                notificationsBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_bell_icon));
            } else {
                notificationsBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_ring));
            }
        }
    }

    /**
     * Holds the chat pages and their titles in two parallel lists; position n maps to the nth
     * fragment and title added.
     */
    public class Pager extends FragmentStatePagerAdapter {
        int tabCount;

        //Constructor to the class
        public Pager(FragmentManager fm) {
            super(fm);



        }

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        //Overriding method getItem
        @Override
        public Fragment getItem(int position) {


                // Returns the stored instance instead of building a new one, so every request for
                // a position gets the same fragment.
                return mFragmentList.get(position);


        }

        //Overriden method getCount to get the number of tabs
        @Override
        public int getCount() {

                // Equals the number of addFragment calls, which is 2 after setViewPager.
                return mFragmentList.size();

        }

        /**
         * The fragment and its title are appended together so both lists keep the same length,
         * which getItem and getPageTitle rely on.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public View getTabView(TabLayout tabLayout, int position) {
            // Inflated with tabLayout as parent for layout params but not attached; the caller is
            // expected to set it as a tab's custom view.
            View carouselFrames = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.badge_tab_layout, tabLayout, false);
            TextView tabTitle = (TextView) carouselFrames.findViewById(R.id.tv_tab_title);
            View badgeLayout= carouselFrames.findViewById(R.id.badge_layout);
            tabTitle.setText(getPageTitle(position));
            TextView badgeTv = (TextView) carouselFrames.findViewById(R.id.badge);

            // The selected tab is blue and the others grey: with selectedtabIndex 0, position 0 is
            // blue and position 1 is grey.
            if (selectedtabIndex == position) {
                tabTitle.setTextColor(getResources().getColor(R.color.colorBlue));
            }else{
                tabTitle.setTextColor(getResources().getColor(R.color.colorGrey));
            }
            // Position 0 uses the personal count and any other position the followers count; with
            // personalUnreadCount 3 the badge shows "3", and with 0 it is hidden.
            if(position==0){
               if(personalUnreadCount>0){
                   badgeLayout.setVisibility(View.VISIBLE);
                   if(badgeTv!=null) {
                       badgeTv.setText("" + personalUnreadCount);
                   }
               }else{
                   badgeLayout.setVisibility(View.GONE);
               }
            }else {
                if(followersUnreadCount>0){
                    badgeLayout.setVisibility(View.VISIBLE);
                    if(badgeTv!=null) {
                        badgeTv.setText("" + followersUnreadCount);
                    }
                }else{
                    badgeLayout.setVisibility(View.GONE);
                }
            }
            // Every title is bold, whether it is selected or not.
            tabTitle.setTypeface(tabTitle.getTypeface(), Typeface.BOLD);
            return carouselFrames;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Turns the title at this position blue, while SetUnSelectView turns it grey; both keep it
         * bold, so selection is shown by color alone.
         */
        public void SetOnSelectView(TabLayout tabLayout, int position) {
            TextView badgeLayout = (TextView) tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_title);
            badgeLayout.setTextColor(getResources().getColor(R.color.colorBlue));

            badgeLayout.setTypeface(badgeLayout.getTypeface(), Typeface.BOLD);
        }

        public void SetUnSelectView(TabLayout tabLayout, int position) {
            TextView badgeLayout = (TextView) tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_title);
            badgeLayout.setTextColor(getResources().getColor(R.color.colorGrey));

            badgeLayout.setTypeface(badgeLayout.getTypeface(), Typeface.BOLD);
        }
    }

     public void updateBadges(){
    }
    public float dpToPx(float dp) {
        // Converts dp to pixels using screen density: on a density-2.0 screen, 8dp gives 16px. It
        // needs an attached activity.
        return  dp * getActivity().getResources().getDisplayMetrics().density;
    }

    public void getNotificationsCount(){
        // The user id is appended to the query string exactly as stored, without URL encoding.
        String url= "https://chat-backend.example/api/cc-job/notificationCount/v1"+"?userID="+prefManager.getUserid();
        ApiService.getInstance().getUnreadNotificationsCount(url,new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A response without "count" leaves the old value; a present value such as "4" is
                // parsed, sets count to 4 and refreshes the bell.
                if(response.has("count")){
                    try {
                        count= Integer.parseInt(response.getString("count"));
                        updateNotificationIcon();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception ex) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the first-open flag when the fragment is destroyed.
        prefManager.setAppOpenedFirsttime(false);
        // bus is unregistered only if it was assigned.
        if(bus!=null){
            bus.unregister(this);
        }
    }

    @OnClick(R.id.settings)
    public void editProfile(){
        startActivity(new Intent(getActivity(), MobileSettingsActivity.class));

    }



}
