/*
 * Top-level limits response that Gson fills from five JSON keys: one nested DTO for each limit
 * group (different ownership, same ownership, day and evening withdraw change) plus the
 * enableRequestLimit flag. Because it is Parcelable, the whole tree can travel between screens.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LimitsResponseDTO(
    @SerializedName("differentOwnership") val differentOwnershipResponse: DifferentOwnershipResponseDTO,
    @SerializedName("sameOwnership") val sameOwnershipResponse: SameOwnershipResponseDTO,
    @SerializedName("withdrawChangeDay") val withdrawChangeDayResponse: WithdrawChangeDayResponseDTO,
    @SerializedName("withdrawChangeEvening") val withdrawChangeEveningResponse: WithdrawChangeEveningResponseDTO,
    @SerializedName("enableRequestLimit") val enableRequestLimit: Boolean
) : Parcelable
