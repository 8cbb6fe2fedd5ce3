/*
 * Loads a company's followers page by page for a screen and copies each received user into the
 * local chat store. init creates the LiveData holders and requests page 0. The repository answers
 * through citizenInfoResponseCallBack, which appends to the shared data list, advances
 * pagination_number or sets it to -1 on an empty page, and posts the list and loading status. Each
 * non-empty page also goes to an AsyncTask that inserts or updates one Chat per user, then fetches
 * the users to flag for online-status notifications while a preference says that has not succeeded
 * yet. To start over, resetData clears the list and page before the next fetch.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;
import com.alranix.citizenchat.network.JSONArrayResponseCallBack;
import com.alranix.citizenchat.repository.CompanyFollowersRepository;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CompanyFollowersViewModel extends ViewModel {

    private CompanyFollowersRepository companyFollowersRepository;
    private MutableLiveData<List<Citizen>> userList;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<String> friendStatusResponseMessage;
    /**
     * Holds the next page to request, starting at 0; -1 marks that an empty page arrived and
     * paging has stopped.
     */
    private MutableLiveData<Integer> pagination_number;
    /**
     * Accumulates every page received; the same list instance is posted to userList each time, so
     * observers always get the whole grown list.
     */
    private ArrayList<Citizen> data = new ArrayList<>();
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private PrefManager prefManager;
    public enum STATUS{
        LOADING,
        LOADED,
        NODATA
    }
    /**
     * Returns early when userList already exists, so a ViewModel that outlives its screen keeps
     * its data and does not refetch; the other members rely on the holders created here.
     */
    public void init() {
        if (userList != null) {
            return;
        }
        companyFollowersRepository = companyFollowersRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // setValue applies at once, so getPaginationNumber and the URL built by the first fetch
        // already see 0; it must run on the main thread.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();
        fetchCompanyFollowers();
    }

    /**
     * postValue applies later on the main thread, so an immediate getPaginationNumber may still
     * return the old number.
     */
    public void setPagination_number(int number) {
        pagination_number.postValue(number);
    }


    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<Citizen>> getUsersList(){
        return  userList;
    }

    /**
     * Unboxes the current page; it reads -1 once the last page has been reached.
     */
    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Drops the collected rows and rewinds to page 0; userList keeps showing its last posted list
     * until the next response posts the new one.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage(){
        return errorMessage;
    }


    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }


    /**
     * Remembers the row being acted on so setFriendStatus can write the result back at the same
     * index.
     */
    public void setSelectedCitizen(int position, Citizen citizen){
        selectedCitizen = citizen;
        selectedPosition = position;
    }


    public int getSelectedPosition(){
        return selectedPosition;
    }

    /**
     * Needs setSelectedCitizen first with a position inside data; the changed citizen replaces
     * that row and reposting the list lets the row redraw.
     */
    public void setFriendStatus(FriendStatus friendStatus){
        selectedCitizen.setFriend_status(friendStatus.getstatus());
        data.set(selectedPosition,selectedCitizen);
        userList.postValue(data);
    }



    public MutableLiveData<String> getFriendStatusResponseMessage(){
        return friendStatusResponseMessage;
    }

    /**
     * Only -1 stops paging; every other value, including 0, allows another request.
     */
    private boolean isNextPageAvailable(){

        Log.e("Pagination: ",""+String.valueOf(pagination_number.getValue()) );
        if(pagination_number.getValue() == -1){
            return false;
        }else{
            return true;
        }

    }


    public void fetchNextPage(){

        if(!isNextPageAvailable()){
            return;
        }
        fetchCompanyFollowers();
    }



    public void fetchCompanyFollowers() {
        companyFollowersRepository.getCompanyFollowers(getFollowersListInput(), citizenInfoResponseCallBack);
    }

    /**
     * Company id comes from preferences and the user type is fixed to USER; for page 2 the query
     * ends in paginationNumber=2.
     */
    private String getFollowersListInput(){
        String url = "https://api.example/api/cc-job/companyFollowList/v1";
        String baseUrl = url+"?companyID="+prefManager.getCompanyId()+"&typeof_user="+"USER"+"&paginationNumber="+ String.valueOf(pagination_number.getValue());
        return baseUrl;
    }

    CitizenInfoResponseCallBack citizenInfoResponseCallBack = new CitizenInfoResponseCallBack() {
        @Override
        public void onSuccess(List<Citizen> citizenList, String responseFailedReason) {

            // An empty page ends paging; the list is posted only on page 0 so an empty screen can
            // show, while later pages leave the shown rows alone.
            if(citizenList.size() == 0){
                if(pagination_number.getValue() == 0)
                userList.postValue(data);

                setErrorMessage(responseFailedReason);
                loadingStatus.postValue(STATUS.NODATA);
                // -1 makes isNextPageAvailable false, so fetchNextPage does nothing more until the
                // page is reset.
                pagination_number.postValue(-1);
            }
            else{
                // The chat-store writes run on a background thread while the in-memory list is
                // updated and posted right away.
                new AddUsersToDB(citizenList).execute();
                data.addAll(citizenList);
                loadingStatus.postValue(STATUS.LOADED);
                // Advances from the value read now; after page 0 arrives the next request asks for
                // page 1.
                pagination_number.postValue(pagination_number.getValue()+1);
                userList.postValue(data);

            }

        }

        @Override
        public void onFailure(Exception e) {
            // The page number stays unchanged on failure, so a later fetchNextPage asks for the
            // same page again.
            if(pagination_number.getValue() == 0)
                userList.postValue(data);
            setErrorMessage(e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    private class AddUsersToDB extends AsyncTask<Void, Void, Void> {
        List<Citizen> citizenList;
        AddUsersToDB(List<Citizen> citizenList){
            this.citizenList = citizenList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            addToDb();
            return null;
        }

        private void addToDb(){

            // Walks the page from last entry to first; users without a name get no chat row.
            for(int i =citizenList.size()-1;i>=0;i--){
                boolean toUpdate = false;
                Citizen citizen =  citizenList.get(i);
                String jid = citizen.getUserID()+"@xmpp.example";
                if(jid == null || citizen.getUser_Name() == null || citizen.getUser_Name().length() == 0){
                    continue;
                }
                // No stored chat for this user id means a new one-on-one row is inserted;
                // otherwise the first match is compared and rewritten if needed.
                List<Chat> participants = ChatModel.get(MyApplication.getContext()).getChatsByUserID(citizen.getUserID());

                if(participants.size() == 0) {

                    Chat chat = null;
                    // A new row starts with an empty last message, the current time and a count of
                    // 0, with profile fields taken from the user.
                    chat = new Chat(jid, citizen.getUserID(), "", Chat.ContactType.ONE_ON_ONE,
                            System.currentTimeMillis(), 0, citizen.getUser_occupationname(), citizen.getCityname(), citizen.getUser_profilephoto_Url(), citizen.getUser_Name(),
                            ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
                    if(citizen.getUser_Email() != null)
                        chat.setEmail(citizen.getUser_Email());
                    if(citizen.getUser_Mobileno() != null)
                        chat.setMobileNumber(citizen.getUser_Mobileno());
                    chat.setConnectionCount(citizen.getFriendscount());
                    chat.setAccountType(AccountType.get(citizen.getAccountType()));
                    // A missing relationship status is stored as "NO" on new rows, while existing
                    // rows keep their value when the server sends none.
                    if(citizen.getRelationshipStatus() != null) {
                        chat.setRelationshipStatus(citizen.getRelationshipStatus());
                    }
                    else
                        chat.setRelationshipStatus("NO");


                    chat.setAvailableToWork(citizen.isAvailable_towork() ? 1 : 0);
                    chat.setLookingForJob(citizen.isLookForJobStatus() ? 1 : 0);
                    // Online status is inverted: an offline user is stored as 0, any other as 1;
                    // the comparison and update below use the same mapping.
                    chat.setOnlineStatusByUser(citizen.isOfflineStatus() ? 0 : 1);

                    if(citizen.getProfileThumbnail() != null) {
                        chat.setProfileThumbnail(citizen.getProfileThumbnail());
                    }

                    ChatModel.get(MyApplication.getContext()).addChat(chat);
                }
                else{
                    // Only the first matching chat is checked; other rows for the same user stay
                    // as they are.
                    Chat c = participants.get(0);

                    // Only rewrite the stored chat when any profile detail differs
                    if(((c.getProfilePic() == null && citizen.getUser_profilephoto_Url() != null) || (c.getProfilePic() != null && citizen.getUser_profilephoto_Url() != null && !c.getProfilePic().equals(citizen.getUser_profilephoto_Url()))
                            ||(c.getName() == null && citizen.getUser_Name() != null) || (c.getName() != null && citizen.getUser_Name() != null && !c.getName().equals(citizen.getUser_Name()))
                            ||(c.getProfession() == null && citizen.getUser_occupationname() != null) || (c.getProfession() != null && citizen.getUser_occupationname() != null && !c.getProfession().equals(citizen.getUser_occupationname()))
                            ||(c.getLocation() == null && citizen.getCityname() != null) || (c.getLocation() != null && citizen.getCityname() != null && !c.getLocation().equals(citizen.getCityname()))
                            ||(c.getMobileNumber() == null && citizen.getUser_Mobileno() != null) || (c.getMobileNumber() != null && citizen.getUser_Mobileno() != null && !c.getMobileNumber().equals(citizen.getUser_Mobileno()))
                            ||(c.getConnectionCount() != citizen.getFriendscount()) || (c.getContactType() == Chat.ContactType.PENDING)
                            ||(citizen.getRelationshipStatus() != null && !c.getRelationshipStatus().equals(citizen.getRelationshipStatus()))
                            ||(citizen.getAccountType() != null && c.getAccountType() != AccountType.get(citizen.getAccountType()))
                            ||(c.getAvailableToWork() != (citizen.isAvailable_towork()?1:0))
                            ||(c.getLookingForJob() != (citizen.isLookForJobStatus()?1:0))
                            ||(c.getOnlineStatusByUser() != (citizen.isOfflineStatus()?0:1))
                    )){

                        // Once any difference is found, every field is copied from the user,
                        // including nulls that alone would not have triggered an update, and the
                        // blocked flag is set to 0.
                        LoggerHelper.e("CHATS",""+c.toString());
                        c.setJid(citizen.getUserID()+"@xmpp.example");
                        c.setUserID(citizen.getUserID());
                        c.setProfilePic(citizen.getUser_profilephoto_Url());
                        c.setProfileThumbnail(citizen.getProfileThumbnail());
                        c.setName(citizen.getUser_Name());
                        c.setProfession(citizen.getUser_occupationname());
                        c.setLocation(citizen.getCityname());
                        c.setConnectionCount(citizen.getFriendscount());
                        c.setMobileNumber(citizen.getUser_Mobileno());
                        c.setEmail(citizen.getUser_Email());
                        c.setIsBlocked(0);
                        c.setAccountType(AccountType.get(citizen.getAccountType()));
                        if(citizen.getRelationshipStatus() != null) {
                            c.setRelationshipStatus(citizen.getRelationshipStatus());
                        }

                        c.setAvailableToWork(citizen.isAvailable_towork() ? 1 : 0);
                        c.setLookingForJob(citizen.isLookForJobStatus()? 1 : 0);
                        c.setOnlineStatusByUser(citizen.isOfflineStatus()? 0 : 1);

                        toUpdate = true;
                    }

                    if(toUpdate){
                        ChatModel.get(MyApplication.getContext()).updateProfileInfo(c);
                    }

                }
            }
            // Runs after every page until a successful response sets the preference, so a failed
            // request is tried again after the next page.
            if(!prefManager.getIsOnlineStatusNotificationFirstTimeAfterLogin())
                getUserlistWishToGetNotifications();
        }
    }

    /**
     * Uri.Builder encodes the user id into the query, unlike the string-built paging URLs.
     */
    public void getUserlistWishToGetNotifications(){
        String BASEURL = "https://api.example/api/cc-user/onNotifyWhenOnlineUserList";
        Uri.Builder uri = Uri.parse(BASEURL).buildUpon();
        uri.appendQueryParameter("userID",prefManager.getUserid());
        String url = uri.toString();

        ApiService api = ApiService.getInstance();
        api.fetchOnlineStatuRequestedUsers(url, new JSONArrayResponseCallBack() {
            @Override
            public void onSuccess(JSONArray response) {

                // Set on any success, even an empty array, so later pages skip this request.
                prefManager.setIsOnlineStatusNotificationFirstTimeAfterLogin(true);

                if(response == null || response.length() <=0)
                    return;
                else
                    updateNotifyWhenOffline(response);

            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Sets the online-status notification flag to 1 for each user id in the array; an entry that
     * cannot be read as a string is logged and skipped while the rest continue.
     */
    public void updateNotifyWhenOffline(JSONArray response){
        for(int i=0;i<response.length();i++){
            try {
                ChatModel.get(MyApplication.getContext()).updateIsOnlineStatusNotification(response.getString(i),1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
