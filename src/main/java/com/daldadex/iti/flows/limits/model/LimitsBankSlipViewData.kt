/*
 * Sealed parent of bank-slip dialog data, and every subtype must supply a monthly maximum amount.
 */
package com.daldadex.iti.flows.limits.model

sealed class LimitsBankSlipViewData : LimitsDialogViewData() {
    abstract val maxAmountPeerMonth: Double
}
