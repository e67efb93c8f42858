/*
 * Wraps a list of proposal ids that Gson writes under "proposalIds" and Parcelize makes
 * Parcelable.
 */
package br.com.daldadex.iti.feature.domain.model.abandonedcart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanOriginationCancelProposalRequest(
    @SerializedName("proposalIds") private val proposalIds: List<String>
): Parcelable
