/*
 * Maps server limit rules to named constants through their numeric rule ids.
 */
package com.daldadex.iti.domain.models.data.limits

/**
 * Each constant has a distinct ruleId, so a lookup finds at most one match, and declaration order
 * does not matter.
 */
enum class LimitType(val ruleId: Int) {
    MaxValuePeerBankSlip(100),
    MinValuePeerBankSlip(101),
    MaxBankSlipPeerDay(102),
    MaxValueBankSlipPeerMonth(103),
    MaxValueForP2P(200),
    MaxValueForP2PPeerDay(201),
    MaxValueForTEF(301),
    MaxValueForTEFPeerDay(302),
    MaxValueForTEFPeerDaySameTitularity(303),
    MaxValueForTED(401),
    MaxValueForTEDPeerDay(402),
    MaxValueForTEDPeerDaySameTitularity(403),
    MaxValueForPurchase(500),
    MaxValueForPurchasePeerDay(501),
    MaxValueForItauCard(600),
    MaxValueForItauCardPeerDay(601),
    MaxValueForItauCardPeerDaySingle(602),
    MaxValueForOthersCard(700),
    MaxValueForOthersCardPeerDay(701),
    MaxValueForOthersCardPeerDaySingle(702),
    MaxValueForRequestPFPaymentPeerDay(901),
    MaxValueForRequestPJPaymentPeerDay(902),
    MaxValueCardTransactions(603),
    MaxChangeOrWithdrawLimit(1801);

    companion object {

        /**
         * Scans values() linearly and returns the first constant whose ruleId equals the
         * response's, or null if none does; e.g. ruleId 302 yields MaxValueForTEFPeerDay, while
         * the LimitsResponse default 0 yields null.
         */
        fun fromResponse(limitsResponse: LimitsResponse) =
                values()
                    .firstOrNull { type ->
                        limitsResponse.ruleId == type.ruleId
                    }
    }
}
