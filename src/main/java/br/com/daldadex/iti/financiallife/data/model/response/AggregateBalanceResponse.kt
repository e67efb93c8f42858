package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.AggregateBalanceBO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.orZero

import com.google.gson.annotations.SerializedName

/**
 * Represents the aggregate balance response.
 *
 * @property entries A list of balance items in the aggregate balance.
 * @property totalAmount The total amount of the aggregate balance.
 * @property error Error details if there is an error.
 * @property banner The banner details associated with the response.
 * @property warnings List of warnings related to the aggregate balance.
 * @property warningsModals List of warning modals related to the aggregate balance.
 */
data class AggregateBalanceResponse(
    @SerializedName("entries") private val entries: List<BalanceItemResponse>?,
    @SerializedName("total_amount") private val totalAmount: Double?,
    @SerializedName("error") private val error: ErrorResponse?,
    @SerializedName("warnings") private val warnings: List<WarningResponse>?,
    @SerializedName("warnings_modals") private val warningsModals: List<WarningResponse>?,
    @SerializedName("banner") private val banner: BannerResponse?
) {
    /**
     * Converts the response data to an AggregateBalanceBO object.
     *
     * @return An AggregateBalanceBO representing the aggregate balance.
     */
    fun toAggregateBalanceBO(): AggregateBalanceBO {
        // Gson leaves absent JSON keys null, so missing entries, warnings and warnings_modals
        // become empty lists here, while error and banner stay null. Each present item is
        // converted in its original order. A null total_amount is passed through orZero rather
        // than left null, so callers always get a non-null total.
        return AggregateBalanceBO(
            entries?.map { it.toBalanceItemBO() } ?: listOf(),
            totalAmount.orZero(),
            error?.toAggregateErrorBO(),
            banner?.toBannerBO(),
            warnings?.map { it.toWarningBO() } ?: emptyList(),
            warningsModals?.map { it.toWarningBO() } ?: emptyList()
        )
    }
}
