package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The contracts section of the loan home (personal or microcredit). */
@Parcelize
data class ContractsResponse(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("status") val status: FeatureStatus,
    @SerializedName("data") val data: List<ContractsDataResponse> = emptyList()
) : Parcelable {
    val hasContracts: Boolean get() = data.isNotEmpty()
}
