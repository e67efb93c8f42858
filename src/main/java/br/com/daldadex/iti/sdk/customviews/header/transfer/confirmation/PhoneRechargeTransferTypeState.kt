/*
 * Header state for a phone recharge: the recharge value, carrier and phone, plus an optional
 * contact name.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

data class PhoneRechargeTransferTypeState(
        private val value: String,
        val carrier: String,
        val rechargeValue: Int,
        val phone: String,
        val contactName: String?
) : HeaderTransferTypeState(value, contactName)
