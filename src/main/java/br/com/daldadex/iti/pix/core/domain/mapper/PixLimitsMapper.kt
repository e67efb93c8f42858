/*
 * Copies the limits DTO into its business object, turning each of four limit groups into a BO with
 * its current, maximum and minimum limit, and passing enableRequestLimit through unchanged.
 */
package br.com.daldadex.iti.pix.core.domain.mapper

import br.com.daldadex.iti.pix.core.data.dto.LimitsResponseDTO
import br.com.daldadex.iti.pix.core.domain.entity.DifferentOwnershipResponseBO
import br.com.daldadex.iti.pix.core.domain.entity.LimitsResponseBO
import br.com.daldadex.iti.pix.core.domain.entity.SameOwnershipResponseBO
import br.com.daldadex.iti.pix.core.domain.entity.WithdrawChangeDayResponseBO
import br.com.daldadex.iti.sdk.itiktxcore.mapper.Mapper

class PixLimitsMapper : Mapper<LimitsResponseDTO, LimitsResponseBO> {

    /**
     * with(t) resolves the group names on the DTO; inside each run block, currentLimit, maxLimit
     * and minLimit resolve on that group, not on t.
     */
    override fun map(t: LimitsResponseDTO): LimitsResponseBO = with(t) {
        LimitsResponseBO(
            differentOwnershipResponse = differentOwnershipResponse.run {
                DifferentOwnershipResponseBO(currentLimit, maxLimit, minLimit)
            },
            sameOwnershipResponse = sameOwnershipResponse.run {
                SameOwnershipResponseBO(currentLimit, maxLimit, minLimit)
            },
            withdrawChangeDayResponse = withdrawChangeDayResponse.run {
                WithdrawChangeDayResponseBO(currentLimit, maxLimit, minLimit)
            },
            withdrawChangeEveningResponse = withdrawChangeEveningResponse.run {
                WithdrawChangeDayResponseBO(currentLimit, maxLimit, minLimit)
            },
            enableRequestLimit = enableRequestLimit
        )
    }
}
