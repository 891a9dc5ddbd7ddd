/*
 * Bottom-sheet dialog for choosing a start and end date and requesting an invite-record export
 * through its own InviteVM. Tapping either date row opens a DatePickerDialog preset from today,
 * and the picked date is written into that row's TextView. Confirm reads both TextViews back and
 * passes the two strings to exportInviteRecord if neither is blank. A result with code 0
 * dismisses, and its message is toasted in every case.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogInviteExportRecordBinding
import com.torteren.secondmoveliveproject.dialog.DatePickerDialog
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.presenter.InviteVM
import com.torteren.secondmoveliveproject.utils.DateUtil
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class DialogInviteExportRecord(var context: AppCompatActivity) {
    var binding: DialogInviteExportRecordBinding = DialogInviteExportRecordBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)
    var vm: InviteVM = InviteVM()

    init {
        vm.exportInviteRecordResult.observeForever {
            if (it.code == 0) {
                dialog.dismiss()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.llStartTime.setOnClickListener {
            val today = DateUtil.getDateForString(DateUtil.getToday())
            showDateDialog(today, binding.tvStartTime)
        }
        binding.llEndTime.setOnClickListener {
            val today = DateUtil.getDateForString(DateUtil.getToday())
            showDateDialog(today, binding.tvEndTime)
        }
        binding.tvConfirm.setOnClickListener {
            val startTime = binding.tvStartTime.text.toString().trim()
            // A row stays blank until a date is picked, so blankness is the only check before the
            // strings go to the VM.
            if (startTime.isBlank()) {
                ToastshowUtils.showToastSafe("请选择开始时间")
                return@setOnClickListener
            }
            val endTime = binding.tvEndTime.text.toString().trim()
            if (endTime.isBlank()) {
                ToastshowUtils.showToastSafe("请选择结束时间")
                return@setOnClickListener
            }
            vm.exportInviteRecord(startTime, endTime)
        }
    }

    private fun showDateDialog(date: List<Int>, tv: TextView) {
        val builder = DatePickerDialog.Builder(context)
        builder.setOnDateSelectedListener(object : DatePickerDialog.OnDateSelectedListener {
            override fun onDateSelected(dates: IntArray) {
                val year = dates[0]
                // Month and day are zero-padded to two digits, so a pick of [Y, 3, 7] becomes
                // "Y-03-07", while 12 stays "12".
                val month = if (dates[1] > 9) dates[1] else "0" + dates[1]
                val day = if (dates[2] > 9) dates[2] else "0" + dates[2]
                tv.text = "$year-$month-$day"
            }

            override fun onCancel() {
            }
        })
            .setSelectYear(date[0] - 1)
            .setSelectMonth(date[1] - 1)
            .setSelectDay(date[2] - 1)
        // Each preset passes today's component minus one, and the upper limits come from today's
        // year, month and day, each set as a separate value.
        builder.setMaxYear(DateUtil.getYear())
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday())[1])
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday())[2])
        builder.create().show()
    }
}
