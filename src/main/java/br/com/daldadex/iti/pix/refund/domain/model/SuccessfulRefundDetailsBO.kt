/*
 * Carries the amount still available to return and an optional reason; @Parcelize generates its
 * parcel code.
 */
package br.com.daldadex.iti.pix.refund.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessfulRefundDetailsBO(
    @Suppress("ConstructorParameterNaming") val availableReturnAmount: Double,
    @Suppress("ConstructorParameterNaming") val returnReason: String? = null
) : Parcelable
