/*
 * Sealed root shared by the recharge, bank-slip and withdrawal dialog data.
 */
package com.daldadex.iti.flows.limits.model

sealed class LimitsDialogViewData
