package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.AggregateBalanceBO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.orZero

import com.google.gson.annotations.SerializedName

/**
 * Represents the response containing balance information for all entries.
 *
 * @property entries List of balance entries within the response.
 * @property totalAmount Total balance amount across all entries.
 */
data class BalanceAllResponse(
    @SerializedName("entries") private val entries: List<BalanceItemResponse>?,
    @SerializedName("total_amount") private val totalAmount: Double?
) {
    /**
     * Converts the [BalanceAllResponse] to [AggregateBalanceBO].
     *
     * @param error Aggregated error response.
     * @param banner Banner information.
     * @param warnings List of warnings.
     * @param warningModals List of warning modals.
     * @return Converted [AggregateBalanceBO].
     */
    fun toAggregateBalanceBO(
        error: ErrorResponse?,
        banner: BannerResponse?,
        warnings: List<WarningResponse>?,
        warningModals: List<WarningResponse>?
    ): AggregateBalanceBO {
        // Only entries and total come from this body; error, banner and warnings are supplied by
        // the caller. Unlike AggregateBalanceResponse, null warning lists stay null here instead
        // of becoming empty, so consumers must handle both shapes.
        return AggregateBalanceBO(
            entries?.map { it.toBalanceItemBO() } ?: listOf(),
            totalAmount.orZero(),
            error?.toAggregateErrorBO(),
            banner?.toBannerBO(),
            warnings?.map { it.toWarningBO() },
            warningModals?.map { it.toWarningBO() }
        )
    }
}
