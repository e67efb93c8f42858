/*
 * A parcelable server error, with an optional code, texts, available value and client name.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorVO(
    val errorCode: String?,
    val message: String?,
    val reason: String?,
    val availableValue: Double?,
    val clientName: String?
) : Parcelable
