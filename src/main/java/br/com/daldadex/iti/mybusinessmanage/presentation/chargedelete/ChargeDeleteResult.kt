/*
 * Outcome of a charge deletion, Parcelable so it can be passed in a Bundle.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class ChargeDeleteResult : Parcelable {
    CHARGE_DELETED,
    CHARGE_PAID_ERROR,
    GENERIC_ERROR
}
