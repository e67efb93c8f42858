/*
 * LimitsDigitalWithdrawal variant holding withdrawal amounts and a start and end period; every
 * field is nullable, so readers must handle missing values.
 */
package com.daldadex.iti.flows.limits.model

data class NoLimitDigitalWithdrawalUsedData (
    val amountAvailable: Double?,
    val amountInUse: Double?,
    val maxAmount: Double?,
    val isDayTimePeriod: Boolean?,
    val startPeriod: Int?,
    val endPeriod: Int?,
) : LimitsDigitalWithdrawal()
