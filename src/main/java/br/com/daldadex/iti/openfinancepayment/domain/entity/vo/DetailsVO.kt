/*
 * Parcelable payment details, with key and creditor account nullable and crossDevice always
 * present.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailsVO(
    val key: String?,
    val creditorAccountVO: CreditorAccountVO?,
    val crossDevice: Boolean
) : Parcelable
