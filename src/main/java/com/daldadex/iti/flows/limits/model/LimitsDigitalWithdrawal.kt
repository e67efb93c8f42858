/*
 * Sealed parent of both digital withdrawal variants, itself a dialog data subtype.
 */
package com.daldadex.iti.flows.limits.model

sealed class LimitsDigitalWithdrawal : LimitsDialogViewData()
