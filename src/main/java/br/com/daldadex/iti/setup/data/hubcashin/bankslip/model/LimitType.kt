/*
 * Maps a limits response's numeric rule id to one of three limit kinds.
 */
package br.com.daldadex.iti.setup.data.hubcashin.bankslip.model

import br.com.daldadex.iti.setup.data.model.limits.LimitsResponse

enum class LimitType(val ruleId: Int) {
    MinValuePeerBankSlip(101),
    MaxBankSlipPeerDay(102),
    MaxValueBankSlipPeerMonth(103);

    companion object {
        /**
         * Linear scan in declaration order: ruleId 102 returns MaxBankSlipPeerDay, and an
         * unmatched id such as 999 returns null.
         */
        fun fromResponse(
            limitsResponse: LimitsResponse
        ): LimitType? {
            LimitType.values().forEach {
                if(it.ruleId == limitsResponse.ruleId) {
                    return it
                }
            }
            return null
        }
    }
}
