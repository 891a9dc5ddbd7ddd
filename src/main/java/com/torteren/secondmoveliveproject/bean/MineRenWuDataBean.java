/*
 * Holds a response whose data splits task entries into three lists, noviceTask, dailyTask and
 * limitedTask, all of the same TaskItemBean shape, so one row renderer can serve all three. Every
 * field is private and has only a getter, so values can be set only by reflection or from inside
 * these classes. Unset lists are null and unset ints are 0.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MineRenWuDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Any of the three lists may be null when absent, so check it before iterating or sizing it.
     */
    public static class DataBean {
        private List<TaskItemBean> noviceTask;
        private List<TaskItemBean> dailyTask;
        private List<TaskItemBean> limitedTask;

        public List<TaskItemBean> getNoviceTask() {
            return noviceTask;
        }

        public List<TaskItemBean> getDailyTask() {
            return dailyTask;
        }

        public List<TaskItemBean> getLimitedTask() {
            return limitedTask;
        }
    }

    public static class TaskItemBean {
        private int recordId;
        private String taskCode;
        private String taskName;
        private String taskDesc;
        private String taskPic;
        private String jumpType;
        private String jumpUrl;
        private String conditionType;
        /**
         * currentValue and targetValue are both int, so a ratio computed as currentValue /
         * targetValue truncates (3 / 5 gives 0) and throws ArithmeticException when targetValue is
         * 0; cast to floating point and guard against zero first.
         */
        private int currentValue;
        private int targetValue;
        private int rewardType;
        private int rewardAmount;
        private int isCompleted;
        private int isReceived;

        public int getRecordId() {
            return recordId;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTaskPic() {
            return taskPic;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getConditionType() {
            return conditionType;
        }

        public int getCurrentValue() {
            return currentValue;
        }

        public int getTargetValue() {
            return targetValue;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public int getIsCompleted() {
            return isCompleted;
        }

        public int getIsReceived() {
            return isReceived;
        }
    }
}
