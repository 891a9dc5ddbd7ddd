/*
 * Implements the charge dialog's pay listener with an empty success callback, so nothing happens
 * here after a payment.
 */
package com.torteren.secondmoveliveproject.activity.circle

import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond

class CircleDetailPayListener :DialogChargeDiamond.IPayListener{
    override fun paySuccess() {

    }
}
