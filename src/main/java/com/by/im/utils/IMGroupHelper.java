/*
 * Wraps the IM SDK's conversation-group calls so that one-on-one conversations can be listed in,
 * added to and removed from named groups, with ACTIVE_USER as the group for every overload that
 * takes no name. Results come back through SDK callbacks, which either forward to the small
 * listener interfaces here or post a RefreshMsgListEvent on the default EventBus. addGroupUserId
 * first checks membership through checkoutActionPermission and adds only when the conversation is
 * absent. getDeleteLastUser trims a group to its first startIndex conversations and can also
 * delete the trimmed ones through IMHelper.
 */
package com.by.im.utils;

import android.text.TextUtils;
import android.util.Log;

import com.by.im.event.RefreshMsgListEvent;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IMGroupHelper {

    public     static final   String GROUP_USER_2 = "group_user_2";
    /**
     * Default group name used by each overload that omits a group, such as
     * createConversationGroup(), addConversationGroup(String),
     * checkoutActionPermission(ICheckoutGroup, String) and getDeleteLastUser().
     */
    public     static final   String ACTIVE_USER = "group_active_user";
    /**
     * Number of conversations getDeleteLastUser keeps in a group; entries at this index and beyond
     * are removed from it.
     */
    private    static int     startIndex = 200;



    /**
     * Receives true with the group names on success, or false with a null list on any SDK error.
     */
    public interface IConversationGroupList{
        void groupList(boolean isSuccess , List<String> groupList);
    }

    public static void getConversationGroup(IConversationGroupList callback){
        V2TIMManager.getConversationManager().getConversationGroupList(new V2TIMValueCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> v2TIMConversationGroupStrings) {
                callback.groupList(true,v2TIMConversationGroupStrings);
            }

            @Override
            public void onError(int code, String desc) {
                callback.groupList(false,null);
            }
        });
    }

    public static void createConversationGroup(){
         createConversationGroup(IMGroupHelper.ACTIVE_USER);
    }

    /**
     * Asks the SDK to create the named group with no conversations in it; the outcome is not
     * reported to the caller.
     */
    public static void createConversationGroup(String groupName){
        List<String> list =  new ArrayList<>();
        V2TIMManager.getConversationManager().createConversationGroup(groupName, list, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> v2TIMConversationOperationResults) {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
    }

    /**
     * Adds one ID to ACTIVE_USER exactly as given; unlike deleteConversationGroup(String, String),
     * no "c2c_" prefix is added here.
     */
    public static void addConversationGroup( String userId){
        List<String> list =  new ArrayList<>();
        list.add(userId);
        addConversationGroup(ACTIVE_USER,list);
    }

    public static void addConversationGroup(String  groupName , List<String> conversationGroupList){
        V2TIMManager.getConversationManager().addConversationsToGroup(groupName, conversationGroupList, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {

                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> v2TIMConversationOperationResults) {
                        // Only "Accost_Group_List" gets an event carrying the operation results
                        // and true for an add; every other group gets a plain refresh event.
                        if(TextUtils.equals(groupName, "Accost_Group_List")){
                            EventBus.getDefault().post(new RefreshMsgListEvent("Accost_Group_List",v2TIMConversationOperationResults,true));
                        }else{
                            EventBus.getDefault().post(new RefreshMsgListEvent());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        System.out.println("----> " + code + "  " + desc);
                    }
                });

    }

    /**
     * Accepts either a bare user ID or a "c2c_" conversation ID: "42" becomes "c2c_42", while
     * "c2c_42" is passed on unchanged.
     */
    public static void deleteConversationGroup(final String  groupName ,String userId ){
        if(!userId.startsWith("c2c_")){
            userId = "c2c_" +userId;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(userId);
        deleteConversationGroup(groupName,list);
    }

    public static void deleteConversationGroup(ArrayList<String> list){
        deleteConversationGroup(ACTIVE_USER,list);
    }

    public static void deleteConversationGroup(final String  groupName ,ArrayList<String> list){
        V2TIMManager.getConversationManager().deleteConversationsFromGroup(groupName, list,
                new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {

                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> v2TIMConversationOperationResults) {
                        // On removal, only "Accost_Group_List" posts an event, with false marking
                        // a delete; other groups post nothing.
                        if(TextUtils.equals(groupName, "Accost_Group_List")){
                            EventBus.getDefault().post(new RefreshMsgListEvent("Accost_Group_List",v2TIMConversationOperationResults,false));
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        System.out.println("----> " + code + "  " + desc);
                    }
                });

    }


    public interface ICheckoutGroup{
        void joinGroup(boolean isJoin);
    }


    public static void checkoutActionPermission(ICheckoutGroup group , String chatId){
        checkoutActionPermission(ACTIVE_USER,group,chatId);
    }

    /**
     * Looks up the conversation "c2c_" + chatId, so chatId must be the bare user ID. It reports
     * whether that conversation's group list contains groupName, and reports false on a lookup
     * error.
     */
    public static void checkoutActionPermission(final String groupName ,ICheckoutGroup group , String chatId){
        V2TIMManager.getConversationManager().getConversation("c2c_" +chatId, new V2TIMValueCallback<V2TIMConversation>() {

            @Override
            public void onSuccess(V2TIMConversation v2User) {
                System.out.println("xl------> " + v2User.toString() + " " );
                // With a null listener the lookup still runs, but no result is delivered.
                if(group!= null){
                     System.out.println("xl------>isEmpty " + v2User.getConversationGroupList().isEmpty());
                    if(v2User.getConversationGroupList().contains(groupName)){
                        group.joinGroup(true);
                    }else{
                        group.joinGroup(false);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                System.out.println("xl------>error " + code + "  " + desc);
                if(group!= null){
                    group.joinGroup(false);
                }
            }
        });
    }

    public static void getDeleteLastUser(){
        getDeleteLastUser(ACTIVE_USER,false);
    }


    /**
     * Lists up to 1000 conversations in groupName. When there are more than startIndex, every one
     * from index startIndex onward is removed from the group.
     */
    public  static void getDeleteLastUser(final String groupName , final boolean isDelMessage){
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationGroup(groupName);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 1000, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                Log.i("imsdk", "success nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" + v2TIMConversationResult.isFinished());
                List<V2TIMConversation> list = v2TIMConversationResult.getConversationList();
                // With 250 conversations, indices 200 to 249 are collected, so 50 leave the group
                // and the first 200 stay; with 200 or fewer, nothing happens.
                if(list.size() > startIndex){
                    ArrayList<String> list1 = new ArrayList<>();
                    for (int i = startIndex; i < list.size(); i++) {
                        Log.i("imsdk", "success showName:" + list.get(i).getShowName() +"   " + list.get(i).getConversationID());
                        list1.add(list.get(i).getConversationID());
                        System.out.println("woolin-----> " + list.get(i).getConversationID());
                    }
                    deleteConversationGroup(groupName,list1);
                    // When isDelMessage is set, the same IDs are also deleted as conversations,
                    // together with their messages, through IMHelper.cleanConversationList.
                    if(isDelMessage){
                      IMHelper.cleanConversationList(list1);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Trims ACTIVE_USER and ensures "c2c_administrator" is in it; the two requests are started
     * back to back, and neither waits for the other's callback.
     */
    public static void clearGroupUser(){
        getDeleteLastUser();
        addGroupUserId("c2c_administrator");
    }

    public static void addGroupUserId(String chatId){
       addGroupUserId(ACTIVE_USER,chatId);
    }

    /**
     * Adds chatId to groupName only when the membership check says it is missing. The prefix is
     * stripped for the check because checkoutActionPermission adds it back, while the add itself
     * uses chatId exactly as given.
     */
    public static void addGroupUserId(final String groupName ,String chatId){
        IMGroupHelper.checkoutActionPermission(groupName, new IMGroupHelper.ICheckoutGroup() {
            @Override
            public void joinGroup(boolean isJoin) {
                if(!isJoin){
                    List<String> list = new ArrayList<>();
                    list.add(chatId);
                    IMGroupHelper.addConversationGroup(groupName,list);
                }
            }
        },chatId.startsWith("c2c_") ? chatId.substring(4) : chatId);
    }

}
