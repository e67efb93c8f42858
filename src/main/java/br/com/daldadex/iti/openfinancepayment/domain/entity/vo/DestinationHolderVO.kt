/*
 * A parcelable view of the payment's destination holder; every field may be null.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DestinationHolderVO(
    val name: String?,
    val documentNumber: String?,
    val entityType: String?
) : Parcelable
