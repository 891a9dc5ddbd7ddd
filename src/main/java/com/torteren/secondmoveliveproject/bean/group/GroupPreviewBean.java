/*
 * Bundles a group preview in three parts: a list of members with pic and online status, one
 * jackpot record of counts and Dia amounts, and a list of sign-in entries. The outer getters
 * return the stored list references directly, so a caller that changes a returned list changes
 * this object. Either list, or the jackpot, is null if it was never set, so callers must check
 * before use.
 */
package com.torteren.secondmoveliveproject.bean.group;

import java.util.List;

public class GroupPreviewBean {
    private List<AllGroupUserDTO> allGroupUser;
    private RongMinGroupJackpotDTO rongMinGroupJackpot;
    private List<SignInListDTO> signInList;

    public List<AllGroupUserDTO> getAllGroupUser() {
        return allGroupUser;
    }

    public RongMinGroupJackpotDTO getRongMinGroupJackpot() {
        return rongMinGroupJackpot;
    }

    public List<SignInListDTO> getSignInList() {
        return signInList;
    }

    /**
     * Static nested classes need no outer instance, so each can be created on its own.
     */
    public static class AllGroupUserDTO {
        private String pic;
        private int onlinestatus;

        public String getPic() {
            return pic;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }
    }

    /**
     * Holds the jackpot figures as ints: taskType, the visitNum, signinNum and onlineNum counts,
     * and the Dia amounts surplusDia, receiveDia, manDia and woManDia. All of them are limited to
     * the int range.
     */
    public static class RongMinGroupJackpotDTO {
        private int taskType;
        private int visitNum;
        private int signinNum;
        private int onlineNum;
        private int surplusDia;
        private int receiveDia;
        private int manDia;
        private int woManDia;

        public int getTaskType() {
            return taskType;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public int getSigninNum() {
            return signinNum;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public int getSurplusDia() {
            return surplusDia;
        }

        public int getReceiveDia() {
            return receiveDia;
        }

        public int getManDia() {
            return manDia;
        }

        public int getWoManDia() {
            return woManDia;
        }
    }

    /**
     * Has the same fields as CircleSignInListBean except id, action and laudCount, and it has no
     * setters, so entries here stay read-only.
     */
    public static class SignInListDTO {
        private int userId;
        private String nick;
        private String pic;
        private int role;
        private String title;
        private String content;
        private int taskType;
        private String sourceAddr;
        /**
         * sourceTime is an int while createTime is a String, so the two can't be compared without
         * converting one of them.
         */
        private int sourceTime;
        private String createTime;
        private int isMoney;
        private int isBuy;

        public int getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getRole() {
            return role;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getSourceAddr() {
            return sourceAddr;
        }

        public int getSourceTime() {
            return sourceTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsMoney() {
            return isMoney;
        }

        public int getIsBuy() {
            return isBuy;
        }
    }
}
