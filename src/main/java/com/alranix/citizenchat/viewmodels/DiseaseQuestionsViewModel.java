/*
 * Fetches the whole question list for one fixed disease in a single request and reveals it to
 * observers one question at a time. data holds every question received, dataAnswered holds the
 * prefix shown so far, and selectedOptions maps a shown question's index to its chosen option ID.
 * init creates the LiveData and starts the fetch. updateSelection records an answer, and
 * addNextQuestion reveals the following question, flagging the final one with setLastQuestion.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DiseaseQuestion;
import com.alranix.citizenchat.models.QuestionOption;
import com.alranix.citizenchat.network.DiseaseQuestionsResponseCallback;
import com.alranix.citizenchat.repository.DiseaseQuestionsRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiseaseQuestionsViewModel extends ViewModel {

    private MutableLiveData<List<DiseaseQuestion>> userList;
    private MutableLiveData<STATUS> loadingStatus;
    private ArrayList<DiseaseQuestion> data = new ArrayList<>();
    private ArrayList<DiseaseQuestion> dataAnswered = new ArrayList<>();
    private HashMap<Integer, String> selectedOptions = new HashMap<>();
    private DiseaseQuestionsRepository diseaseQuestionsRepository;

    private String errorMessage = "";
    private String diseaseID = "15f73b20-a8de-4dc8-90f6-91e26a6fdd6b";

    public void init(){
        if(userList!=null){
            return;
        }
        diseaseQuestionsRepository = DiseaseQuestionsRepository.getInstance();

        userList = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        // Loading starts here, so init alone brings up the first question.
        fetchLikesList();
    }

    public enum STATUS{
        LOADING,
        LOADED,
        NODATA
    }

    public void loadFaq(){
        fetchLikesList();
    }



    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<DiseaseQuestion>> getUsersList(){
        return userList;
    }

    public int getTotalQuestionsCount(){
        return data.size();
    }
    /**
     * Clears questions and answers but neither refetches nor posts userList.
     */
    public void resetData(){
        data = new ArrayList<>();
        selectedOptions = new HashMap<>();
        dataAnswered = new ArrayList<>();
            loadingStatus.setValue(STATUS.LOADING);
    }

    /**
     * Reads keys 0 to size minus one, so option IDs come out in question order.
     */
    public ArrayList<String> getSelectedOptions() {
        ArrayList<String> optionsList = new ArrayList<>();
        for(int i=0; i<selectedOptions.size(); i++){
            optionsList.add(selectedOptions.get(i));
        }
        return optionsList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    DiseaseQuestionsResponseCallback diseaseQuestionsResponseCallback = new DiseaseQuestionsResponseCallback() {
        @Override
        public void onSuccess(List<DiseaseQuestion> likesResponseData, String meesage) {
                // An empty list sets NODATA with the server message; otherwise only the first
                // question is shown, and it is flagged last at once if it is the only one.
                if(likesResponseData.size()==0){

                    setErrorMessage(meesage);
                    loadingStatus.postValue(STATUS.NODATA);
                }
                else{
                    data.addAll(likesResponseData);
                    dataAnswered.add(data.get(0));
                    if(data.size()==1){
                        data.get(0).setLastQuestion(true);
                    }
                    loadingStatus.postValue(STATUS.LOADED);
                    userList.postValue(dataAnswered);
                }

                }

        @Override
        public void onFailure(Exception anError) {
            setErrorMessage(anError.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }

    };


    /**
     * Clears every option's flag before setting the chosen one, so each question has one selected
     * option; answering again overwrites the stored ID. The same list object is posted again.
     */
    public void updateSelection(int questionIndex, int optionIndex){
        DiseaseQuestion questionData = dataAnswered.get(questionIndex);
        questionData.setAnswered(true);
        selectedOptions.put(questionIndex, questionData.getOptionList().get(optionIndex).getOptionID());
        for(QuestionOption optionData: questionData.getOptionList()){
            optionData.setSelected(false);
        }
        questionData.getOptionList().get(optionIndex).setSelected(true);
        dataAnswered.set(questionIndex, questionData);

        userList.postValue(dataAnswered);
    }
    /**
     * Appends only when the next slot is not yet shown. Example with 3 questions: answering index
     * 0 appends data[1]; answering index 1 appends data[2] and flags it last, since 1 equals 3
     * minus 2; answering index 0 again adds nothing. Callers must not pass the last question's
     * index, because data.get(questionIndex + 1) would be out of range.
     */
    public void addNextQuestion(int questionIndex){
        if(dataAnswered.size()<=questionIndex+1){
            dataAnswered.add(data.get(questionIndex+1));
            if(questionIndex==data.size()-2){
                dataAnswered.get(questionIndex+1).setLastQuestion(true);
            }

            userList.postValue(dataAnswered);
        }

    }
    public void fetchLikesList(){
        diseaseQuestionsRepository.getQuestions(getLikesListInput(), diseaseQuestionsResponseCallback);
    }
    private String getLikesListInput(){
        // One stored language ID selects the english value and every other ID selects the spanish
        // value; the page is always 0, so there is no paging here.
        String languageId = PrefManager.getInstance().getLanguageId();
        String language;
        if(languageId.equals("84c2613c-81c3-4477-ab38-433aaef74373")){
            language = "englishlanguageid";
        }else{
            language = "spanishlanguageid";
        }
        String input = "https://203.0.113.10:8001/doctor/question/list?diseaseId="+diseaseID +"&languageID="+language+"&pageNo=0";
        return input;
    }
}
