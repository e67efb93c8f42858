/*
 * A parcelable payment method, with its type, status, selection and optional value.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodsVO(
    val type: String?,
    val status: String?,
    val selected: Boolean,
    val value: Double?
) : Parcelable
