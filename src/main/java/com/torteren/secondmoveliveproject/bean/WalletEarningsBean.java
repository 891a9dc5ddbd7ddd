/*
 * Earnings summary reply with totals for today, yesterday and the week, plus a per-day breakdown
 * by income source. Amounts are doubles, so sums of them can show binary rounding; for example,
 * 0.1 + 0.2 gives 0.30000000000000004. Round them before showing.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class WalletEarningsBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private double todayIncome;
        private double yesterdayIncome;
        private double weekIncome;
        /**
         * This is null when the payload has no dailyDetails key and may be empty, so check it
         * before iterating.
         */
        private List<DailyDetailsDTO> dailyDetails;

        public double getTodayIncome() {
            return todayIncome;
        }

        public double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public double getWeekIncome() {
            return weekIncome;
        }

        public List<DailyDetailsDTO> getDailyDetails() {
            return dailyDetails;
        }

        /**
         * One day of income split into five sources: paid text, paid audio/video, gifts, subsidy
         * and other. Title and date are plain strings.
         */
        public static class DailyDetailsDTO {
            private String title;
            private String date;
            private double paidTextIncome;
            private double paidAudioVideoIncome;
            private double giftIncome;
            private double subsidyIncome;
            private double otherIncome;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public double getPaidTextIncome() {
                return paidTextIncome;
            }

            public double getPaidAudioVideoIncome() {
                return paidAudioVideoIncome;
            }

            public double getGiftIncome() {
                return giftIncome;
            }

            public double getSubsidyIncome() {
                return subsidyIncome;
            }

            public double getOtherIncome() {
                return otherIncome;
            }
        }
    }
}
