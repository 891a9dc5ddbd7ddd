/*
 * Collects IM SDK helpers for one-on-one chats: blacklist edits, local insertion of custom and
 * text messages, history and unread lookups, and deletion of conversations or their history.
 * Custom messages are built by serializing a message object to JSON with Gson. The same bytes
 * become both an SDK custom message for local storage and a TUIMessageBean, which the chat
 * presenter shows once the SDK reports the stored message's ID. Lookups answer through small
 * callback interfaces, but several paths skip the callback on errors or on some inputs, so callers
 * must not count on exactly one reply.
 */
package com.by.im.utils;

import android.text.TextUtils;
import android.util.Log;

import com.by.im.message.ImPickUpMessage;
import com.by.im.message.ImTipMessage;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.PickUpBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class IMHelper {

    /**
     * Adds the single user ID to the SDK blacklist; success and failure are only logged, so the
     * caller gets no result.
     */
    public static void addSingleBlack(String userId){
        List<String> list = new ArrayList<>();
        list.add(userId);
        V2TIMManager.getFriendshipManager().addToBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                Log.i("IMHelper","success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("IMHelper","fail");
            }
        });
    }

    /**
     * Reverses addSingleBlack for one user ID; as there, the outcome is only logged.
     */
    public static void removeSingleBlack(String userId){
        List<String> list = new ArrayList<>();
        list.add(userId);
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                Log.i("IMHelper","success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("IMHelper","fail");
            }
        });
    }


    public static void  getBlackList(){
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                System.out.println("----->");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }



    /**
     * Resolves the logged-in user's ID through a one-user profile lookup, then delegates to the
     * four-argument overload to store and show a pick-up card in this chat. If the lookup fails,
     * nothing is inserted.
     */
    public static void insertLocalMessage(ChatInfo chatInfo , C2CChatPresenter presenter, PickUpBean bean) {
        final String loginUser = V2TIMManager.getInstance().getLoginUser();
        List<String> list= new ArrayList<>();
        list.add(loginUser);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                   // Takes the first returned profile, since the request asked for exactly one
                   // user.
                   insertLocalMessage(chatInfo,v2TIMUserFullInfos.get(0).getUserID(),presenter,bean);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Stores a pick-up card as a local message in the chat whose ID comes from info, with loginId
     * as sender. The card is shown in the presenter only after storage succeeds.
     */
    public static void insertLocalMessage(ChatInfo info ,String  loginId , C2CChatPresenter presenter ,PickUpBean bean) {
        ImPickUpMessage pickUpMessage = new ImPickUpMessage();
        pickUpMessage.setTitle(bean.title);
        ArrayList<String> stringArrayList = new ArrayList<>();
        // The card always carries three content lines, taken in order from content1 to content3 of
        // the bean, including any that are null.
        stringArrayList.add(bean.content1);
        stringArrayList.add(bean.content2);
        stringArrayList.add(bean.content3);
        pickUpMessage.setContent(stringArrayList);
        pickUpMessage.setId(bean.id);
        pickUpMessage.setSex(bean.sex);
        String info2 = new Gson().toJson(pickUpMessage);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(info2.getBytes());
        // The UI bean is tagged "chat-pick-up" and built from the same JSON as the stored message,
        // so both describe one card.
        TUIMessageBean msgBean = ChatMessageBuilder.buildCustomMessage(info2, "chat-pick-up", info2.getBytes());
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message, info.getId(), loginId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Gives the UI bean the ID assigned by local storage before it is displayed.
                msgBean.setId(v2TIMMessage.getMsgID());
                presenter.addMessageToUI(msgBean,true);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }



    public interface CallBackResult {
        void result(boolean isSuccess);
    }

    /**
     * Decides, from up to 10 C2C history messages with userId, whether to report true. The
     * callback only ever receives true; in all other cases, including SDK errors, it is not called
     * at all.
     */
    public static void  historyMessagePickUp(String userId , CallBackResult callback){
         V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.i("imsdk", "fail, " + code + ", " + desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        // An empty history produces no callback.
                        if(v2TIMMessages.size() == 0){
                            return;
                        }
                        Log.i("imsdk", "success");
                        // A full page of 10 messages reports true without looking at content or
                        // time.
                        if(v2TIMMessages.size() == 10){
                            callback.result(true);
                        }else{
                            // With 1 to 9 messages, the first custom message whose element string
                            // contains "Custom_pick_up" reports true at once.
                            for(V2TIMMessage message : v2TIMMessages){
                                if(message.getCustomElem() == null){
                                        continue;
                                }
                                String str = new  String(message.getCustomElem().toString());
                                if(TextUtils.isEmpty(str)){
                                    continue;
                                }
                                if(str.contains("Custom_pick_up")){
                                    callback.result(true);
                                    return;
                                }
                            }

                            // Otherwise, the age of the last message in the returned list decides.
                            V2TIMMessage lastData = v2TIMMessages.get(v2TIMMessages.size() -1);
                            // message timestamps are in seconds
                            long chaoTime =  System.currentTimeMillis()/1000  - lastData.getTimestamp();
                            System.out.println(chaoTime +"");

                            // More than 300 seconds reports true: a message stamped 400 seconds
                            // ago gives chaoTime 400 and true, while one from 200 seconds ago
                            // gives no callback.
                            if(chaoTime > 60 * 5){
                                callback.result(true);
                            }
                        }
                     }
                });
    }

    public interface CallBackLastMessageResult {
        void result(V2TIMMessage result);
    }

    /**
     * Requests a one-message history page with userId and passes that message on, or null when the
     * history is empty. On an SDK error, the callback is never invoked.
     */
    public static void getLastMessage(String userId , CallBackLastMessageResult callBack){
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                ArrayList<V2TIMMessage> lists = new ArrayList<>(v2TIMMessages);
                if(lists.size()> 0){
                    V2TIMMessage message =   lists.get(0);
                    callBack.result(message);
                }else{
                    callBack.result(null);
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    public interface CallbackNextUnread{
        void result(V2TIMConversation globalUser);
    }

    /**
     * Finds a conversation with unread messages among the first 50 returned for the unread filter,
     * skipping the user "administrator". An empty result or an SDK error yields null.
     */
    public static void  getUnreadMsgUser(CallbackNextUnread callback){
            V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
            filter.setHasUnreadCount(true);
            V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override
                public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                    List<V2TIMConversation> list = v2TIMConversationResult.getConversationList();
                    if(list == null || list.isEmpty()){
                        callback.result(null);
                    }else{
                        // Only the first two entries are examined: [administrator, alice] returns
                        // alice, [bob, ...] returns bob, and a lone [administrator] produces no
                        // callback.
                        if(!TextUtils.equals(list.get(0).getUserID(), "administrator")){
                            callback.result(list.get(0));
                        }else{
                            if(list.size() > 1) {
                                callback.result(list.get(1));
                            }
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    callback.result(null);
                }
            });
    }


    /**
     * Uses the same login lookup as the pick-up variant, then inserts a tip; a null or empty type
     * is normalised to "" before serialization.
     */
    public static void insertLocalTipMessage(ChatInfo chatInfo , C2CChatPresenter presenter, String text , String type) {
        final String loginUser = V2TIMManager.getInstance().getLoginUser();
        List<String> list= new ArrayList<>();
        list.add(loginUser);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                insertLocalTipMessage(chatInfo,v2TIMUserFullInfos.get(0).getUserID(),presenter,text, TextUtils.isEmpty(type)?"":type);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    /**
     * Stores a JSON tip as a local message in info's chat, sent by loginId. The UI bean tagged
     * "chat-tip" is added to the presenter only when one is given, so a null presenter still
     * leaves the message stored.
     */
    public static void insertLocalTipMessage(ChatInfo info , final String  loginId , C2CChatPresenter presenter ,String text, String type) {
        ImTipMessage message2 = new ImTipMessage();
        message2.setText(text);
        message2.setType(type);
        String info2 = new Gson().toJson(message2);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(info2.getBytes());
        TUIMessageBean msgBean = ChatMessageBuilder.buildCustomMessage(info2, "chat-tip", info2.getBytes());
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message, info.getId(), loginId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                msgBean.setId(v2TIMMessage.getMsgID());
                if(presenter == null){
                   return;
                }
                presenter.addMessageToUI(msgBean,true);
            }

            @Override
            public void onError(int code, String desc) {
                System.out.println("xl----> " + desc);
            }
        });
    }

    /**
     * Inserts a text message, with optional cloud custom data, into local storage for chatId as if
     * sent by loginuser. Nothing is added to the presenter here, and success is silent.
     */
    public static void insertLocalTextMessage (String  chatId, String loginuser ,C2CChatPresenter presenter, String text , String extra){
       TextMessageBean message = buildTextMessage(text,extra);
       if(message == null){
           return;
       }
       V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message.getV2TIMMessage(), chatId, loginuser, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        System.out.println("xl----> " + desc);
                    }
                });

    }

    /**
     * Sends a text message to chatId through the SDK rather than only storing it locally. The null
     * group ID makes this a one-on-one send, and every callback outcome is ignored.
     */
    public static void  sendTextMessage(String  chatId, C2CChatPresenter presenter ,String text , String extra) {
            TextMessageBean message = buildTextMessage(text,extra);
            if(message == null){
                return;
            }
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), chatId,
                null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
    }

    /**
     * Creates an SDK text message and wraps it in a TextMessageBean for the chat UI. extra is
     * attached as cloud custom data only when non-empty, so null and "" behave the same.
     */
    public static  TextMessageBean buildTextMessage(String  msg, String extra){
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(msg);
        if(!TextUtils.isEmpty(extra)){
            v2TIMMessage.setCloudCustomData(extra);
        }
        TextMessageBean message = new TextMessageBean();
        message.setCommonAttribute(v2TIMMessage);
        message.onProcessMessage(v2TIMMessage);
        return message;
    }


    /**
     * Deletes the listed conversations, and the true argument also clears their messages.
     * getDeleteLastUser uses this for the conversations it drops from a group when isDelMessage is
     * set.
     */
    public static void cleanConversationList( ArrayList<String> conversationList){
        V2TIMManager.getConversationManager().deleteConversationList(conversationList, true, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMConversationOperationResult> v2TIMConversationOperationResults) {
                System.out.println("delete-----> cleanConversationList" + v2TIMConversationOperationResults);
            }
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Looks up the given conversation IDs and clears the C2C history with each one's user through
     * delSingleMsg. Unlike cleanConversationList, it keeps the conversations themselves.
     */
    public static void checkAndCleanConversation( ArrayList<String> conversationList){
        V2TIMManager.getConversationManager().getConversationList(conversationList, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> v2TIMConversations) {
                ArrayList<String>  strings = new ArrayList<>();
                if(v2TIMConversations.size() >0 ) {
                    for(V2TIMConversation conversation : v2TIMConversations){
                       delSingleMsg(conversation.getUserID());
                    }

                }


            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk","failure, code:"+code+", desc:"+desc);
            }
        });
    }


    /**
     * Clears the C2C message history with one user; only failures are printed.
     */
    public static void delSingleMsg(String userId){
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        System.out.println("delete-----> delSingleMsg " + code + " " +desc );
                    }
                });
    }

}
