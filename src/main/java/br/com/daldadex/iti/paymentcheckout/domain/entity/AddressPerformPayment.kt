/*
 * The same nullable address parts as Address, but Parcelable, with the parcel code generated by
 * @Parcelize.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressPerformPayment(
    val street: String? = null,
    val number: String? = null,
    val complement: String? = null,
    val zipCode: String? = null
) : Parcelable
