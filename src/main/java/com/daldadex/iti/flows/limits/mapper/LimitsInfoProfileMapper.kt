/*
 * Builds the limits profile screen state from a limits request that is loading or finished. A
 * successful list is split by limit type into a card-and-transfer part and a bank-slip part. Each
 * part goes to its own mapper, and the two results are joined into DataLoaded.
 */
package com.daldadex.iti.flows.limits.mapper

import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.flows.limits.model.DataLoaded
import com.daldadex.iti.flows.limits.model.LimitsInfoProfileViewState
import com.daldadex.iti.flows.limits.model.LoadingData
import com.daldadex.iti.flows.limits.model.NoData
import javax.inject.Inject

class LimitsInfoProfileMapper @Inject constructor(
    private val bankSlipMapper: LimitsBankSlipMapper,
    private val purchaseMapper: LimitsPurchaseMapper
) {

    /**
     * These lists decide which responses each sub-mapper sees; a type in neither list is dropped
     * before mapping.
     */
    companion object {
        private val p2pAndCardLimitTypes = listOf(
            LimitType.MaxValueForP2PPeerDay,
            LimitType.MaxValueForItauCardPeerDaySingle,
            LimitType.MaxValueForOthersCardPeerDaySingle,
            LimitType.MaxValueCardTransactions,
            LimitType.MaxChangeOrWithdrawLimit
        )

        private val bankSlipLimitTypes = listOf(
            LimitType.MaxBankSlipPeerDay,
            LimitType.MaxValueBankSlipPeerMonth
        )
    }

    fun mapState(
        response: StateResponse<List<LimitsResponse>>
    ): LimitsInfoProfileViewState {
        // Any state other than loading or success yields NoData.
        return when (response) {
            is StateLoading -> LoadingData
            is StateSuccess -> buildViewState(response.data)
            else -> NoData
        }
    }

    private fun buildViewState(
        list: List<LimitsResponse>
    ): LimitsInfoProfileViewState {

        // contains is checked against the result of fromResponse, so a response whose type is null
        // or in no list falls out of both filters.
        val p2pAndCard =
            list.filter { response ->
                p2pAndCardLimitTypes.contains(LimitType.fromResponse(response))
            }
        val purchaseMapped = purchaseMapper.buildPurchaseData(p2pAndCard)

        val bankSlip =
            list.filter { response ->
                bankSlipLimitTypes.contains(LimitType.fromResponse(response))
            }
        val bankSlipMapped = bankSlipMapper.toViewData(bankSlip)

        // Both parts are required. For example, a list with no monthly bank-slip entry makes the
        // bank-slip mapper return null, and the whole state becomes NoData even when purchase data
        // exists.
        return if (purchaseMapped != null && bankSlipMapped != null) {
            DataLoaded(
                purchaseMapped,
                bankSlipMapped
            )
        } else {
            NoData
        }
    }
}
