/*
 * Builds a year, month and day picker bounded below by 1 January 1900 and above by a configurable
 * maximum date. Builder.create inflates three NumberPickers and sets their ranges: the month limit
 * comes from the year, and the day limit from the year and month. Change listeners recompute those
 * limits as the user scrolls. Confirm dismisses the dialog and reports the three values, while
 * both the cancel button and back press go through the dialog's cancel listener.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.torteren.secondmoveliveproject.R;

import java.util.Calendar;

/**
 * 年月日选择弹窗。setSelectYear/Month/Day 给的是下标（年份减 1、月和日从 0 起），
 * 确定时回调 [年, 月, 日]，月和日从 1 起；选择不超过 setMaxYear/Month/Day 给出的日期。
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    private static final int MIN_YEAR = 1900;

    public DatePickerDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /**
         * -1 means unset. create adds 1 and clamps, so an unset year becomes 1900 and an unset
         * month or day becomes 1.
         */
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        /**
         * Evaluated when the Builder is constructed, so the default cap is the current calendar
         * year.
         */
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        private int maxMonth = 12;
        private int maxDay = 31;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            DatePickerDialog dialog = new DatePickerDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
            dialog.setContentView(view);
            NumberPicker npYear = view.findViewById(R.id.np_year);
            NumberPicker npMonth = view.findViewById(R.id.np_month);
            NumberPicker npDay = view.findViewById(R.id.np_day);
            npYear.setMinValue(MIN_YEAR);
            npYear.setMaxValue(maxYear);
            // For example, setSelectYear(1999) gives 2000, which stays as long as maxYear is at
            // least 2000.
            npYear.setValue(clamp(selectYear + 1, MIN_YEAR, maxYear));
            npMonth.setMinValue(1);
            npDay.setMinValue(1);
            // The month's maximum must be set before its value, and the day's range depends on the
            // month, so these steps run year, then month, then day.
            updateMonth(npYear, npMonth);
            npMonth.setValue(clamp(selectMonth + 1, 1, npMonth.getMaxValue()));
            updateDay(npYear, npMonth, npDay);
            npDay.setValue(clamp(selectDay + 1, 1, npDay.getMaxValue()));
            npYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
                updateMonth(npYear, npMonth);
                updateDay(npYear, npMonth, npDay);
            });
            npMonth.setOnValueChangedListener((picker, oldVal, newVal) -> updateDay(npYear, npMonth, npDay));
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                // dismiss rather than cancel, so onCancel does not fire for a confirmed date.
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateSelected(new int[]{npYear.getValue(), npMonth.getValue(), npDay.getValue()});
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.cancel());
            dialog.setOnCancelListener(d -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
            return dialog;
        }

        private void updateMonth(NumberPicker npYear, NumberPicker npMonth) {
            // Only the maximum year caps months at maxMonth. If the current month is above the new
            // maximum, NumberPicker pulls it down to that maximum.
            npMonth.setMaxValue(npYear.getValue() == maxYear ? maxMonth : 12);
        }

        private void updateDay(NumberPicker npYear, NumberPicker npMonth, NumberPicker npDay) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // clear resets the other fields, so only the year and the 0-based month drive
            // getActualMaximum. For example, February 2024 gives 29.
            calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Days are capped only in the maximum year and month. For example, a maxDay of 15 in a
            // 31-day month leaves 15 days.
            if (npYear.getValue() == maxYear && npMonth.getValue() == maxMonth) {
                days = Math.min(days, maxDay);
            }
            npDay.setMaxValue(days);
        }

        private static int clamp(int value, int min, int max) {
            return Math.max(min, Math.min(max, value));
        }
    }
}
