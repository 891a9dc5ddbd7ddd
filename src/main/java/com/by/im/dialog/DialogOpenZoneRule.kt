/*
 * Inflates the rule layout and shows it in a dialog as soon as the class is constructed, keeping
 * both handles.
 */
package com.by.im.dialog

import android.app.Activity
import android.app.AlertDialog

import com.torteren.secondmoveliveproject.databinding.DialogOpenZoneRuleBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class DialogOpenZoneRule(var context: Activity) {

    var binding: DialogOpenZoneRuleBinding = DialogOpenZoneRuleBinding.inflate(context.layoutInflater)
    /**
     * This relies on binding being declared above, since property initializers run in order.
     */
    var dialog: AlertDialog? =
        DialogUtils.showNormalDialog(context, binding.root, 16, true)
}
