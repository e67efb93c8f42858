/*
 * Parcelable payment initiator shown to the user, with name, client name, document and logo URL.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PispVO(
    val name: String?,
    val clientName: String?,
    val document: String?,
    val logoUrl: String?
) : Parcelable
