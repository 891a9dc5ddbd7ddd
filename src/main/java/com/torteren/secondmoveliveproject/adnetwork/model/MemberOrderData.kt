/*
 * Order record: numeric id, two order number strings and an integer deduction.
 */
package com.torteren.secondmoveliveproject.adnetwork.model

data class MemberOrderData(
    val id: Int = 0,
    val orderNo: String = "",
    val partnerOrderNo: String = "",
    val deduction: Int = 0
)
