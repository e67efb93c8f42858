package br.com.daldadex.iti.feature.domain.model.proposals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The credit proposal the summary screen shows. */
@Parcelize
data class LoanOriginationCreditProposalResponse(
    @SerializedName("productCode") val productCode: String
) : Parcelable
