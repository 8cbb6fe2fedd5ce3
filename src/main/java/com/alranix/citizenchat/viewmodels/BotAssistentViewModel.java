/*
 * Runs a bot chat by keeping user messages and bot replies in one in-memory list and republishing
 * it through LiveData after every change. init sets everything up once and at once sends a hidden
 * "Hi", so the chat opens with only the bot's answer. getBotReply can show the user's message,
 * wraps it as JSON with getBotInput and hands it to the repository. The repository's callback then
 * appends either the reply or a fixed apology message.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.BotReplyCallBack;
import com.alranix.citizenchat.models.BotMessage;
import com.alranix.citizenchat.repository.BotAssistentRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BotAssistentViewModel extends ViewModel {
    private MutableLiveData<List<BotMessage>> botMessagesLiveData;
    private PrefManager prefManager;
    private String companyID;
    private ArrayList<BotMessage> messageArrayList;
    private BotAssistentRepository botAssistentRepository;
    /**
     * Repeat calls return early, so the conversation list and the greeting request are created
     * only once.
     */
    public void init() {
        if (botMessagesLiveData != null) {
            return;
        }
        botMessagesLiveData = new MutableLiveData<>();
        messageArrayList = new ArrayList<>();
        prefManager = PrefManager.getInstance();
        botAssistentRepository = BotAssistentRepository.getInstance();
        // The greeting request is built here, so companyID must be set before init for it to be
        // included.
        getBotReply("Hi",true);
    }
    public MutableLiveData<List<BotMessage>> getBotMessagesLiveData() {
        return botMessagesLiveData;
    }

    public void setCompanyID(String compnayID) {
        companyID=compnayID;
    }


    /**
     * When hideFromChat is true, the request is still sent but the message stays out of the
     * visible list; the reply is appended either way by botReplyCallBack.
     */
    public void getBotReply(String inputMsg, boolean hideFromChat) {
        BotMessage botMessage = new BotMessage();
        botMessage.setMessage(inputMsg);
        botMessage.setBotMessage(false);
        botMessage.setUserID(prefManager.getUserid());
        botMessage.setTimeStamp(System.currentTimeMillis());
        if (!hideFromChat){
            messageArrayList.add(botMessage);
            // The same list instance is posted each time, so observers always get the whole
            // conversation in order.
            botMessagesLiveData.postValue(messageArrayList);
        }

        JSONObject jsonObject = getBotInput(inputMsg);
        botAssistentRepository.getBotReply(jsonObject, botReplyCallBack);
    }
    public JSONObject getBotInput(String botQuery){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sentence",botQuery);
            jsonObject.put("companyID",companyID);
            jsonObject.put("userID",prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * onFailure builds a bot-side message with no user ID, so the failure shows in the
     * conversation like a normal reply.
     */
    BotReplyCallBack botReplyCallBack = new BotReplyCallBack() {
        @Override
        public void onSuccess(BotMessage responseMsg) {
            messageArrayList.add(responseMsg);
            botMessagesLiveData.postValue(messageArrayList);
        }

        @Override
        public void onFailure(Exception e) {
            BotMessage errorMsg = new BotMessage();
            errorMsg.setMessage("Sorry, I could not reply right now. Please try again.");
            errorMsg.setBotMessage(true);
            errorMsg.setTimeStamp(System.currentTimeMillis());
            messageArrayList.add(errorMsg);
            botMessagesLiveData.postValue(messageArrayList);
        }
    };


}
