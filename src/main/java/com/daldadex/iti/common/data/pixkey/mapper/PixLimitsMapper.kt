/*
 * Converts Pix limit data between network DTOs and domain BOs in both directions and holds no
 * state. Responses carry four categories, each copied as current, max and min limit through a
 * private helper, plus two flags: same ownership, different ownership, and day and evening
 * withdraw change. For a request, callers first build a BO from plain Double amounts with
 * createLimitsRequestBO or createLimitsMaxRequestBO, then pass it to the matching to...DTO method.
 * The max variant covers only the two ownership categories.
 */
package com.daldadex.iti.common.data.pixkey.mapper

import com.daldadex.iti.common.data.pixkey.model.DifferentOwnershipRequestDTO
import com.daldadex.iti.common.data.pixkey.model.DifferentOwnershipResponseDTO
import com.daldadex.iti.common.data.pixkey.model.LimitsMaxRequestDTO
import com.daldadex.iti.common.data.pixkey.model.LimitsRequestDTO
import com.daldadex.iti.common.data.pixkey.model.LimitsResponseDTO
import com.daldadex.iti.common.data.pixkey.model.SameOwnershipRequestDTO
import com.daldadex.iti.common.data.pixkey.model.SameOwnershipResponseDTO
import com.daldadex.iti.common.data.pixkey.model.WithdrawChangeDayRequestDTO
import com.daldadex.iti.common.data.pixkey.model.WithdrawChangeDayResponseDTO
import com.daldadex.iti.common.data.pixkey.model.WithdrawChangeEveningRequestDTO
import com.daldadex.iti.common.data.pixkey.model.WithdrawChangeEveningResponseDTO
import com.daldadex.iti.common.domain.pixkey.model.DifferentOwnershipRequestBO
import com.daldadex.iti.common.domain.pixkey.model.DifferentOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.SameOwnershipRequestBO
import com.daldadex.iti.common.domain.pixkey.model.SameOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeDayRequestBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeDayResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeEveningRequestBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeEveningResponseBO
import javax.inject.Inject

class PixLimitsMapper @Inject constructor() {

    /**
     * Each nested response goes through its own helper, while enableRequestLimit and partialAdjust
     * are copied unchanged.
     */
    fun toLimitsResponseBO(limitsResponseDTO: LimitsResponseDTO): LimitsResponseBO {

        return LimitsResponseBO(
            differentOwnershipResponse = toDifferentOwnershipResponseBO(limitsResponseDTO.differentOwnershipResponse),
            sameOwnershipResponse = toSameOwnershipResponseBO(limitsResponseDTO.sameOwnershipResponse),
            withdrawChangeDayResponse = toWithdrawChangeDayResponseBO(limitsResponseDTO.withdrawChangeDayResponse),
            withdrawChangeEveningResponse = toWithdrawChangeEveningResponseBO(limitsResponseDTO.withdrawChangeEveningResponse),
            enableRequestLimit = limitsResponseDTO.enableRequestLimit,
            partialAdjust = limitsResponseDTO.partialAdjust
        )
    }

    /**
     * Sends all four requested limits; toLimitsMaxRequestDTO is the path when only the two
     * ownership limits are involved.
     */
    fun toLimitsRequestDTO(limitsRequestBO: LimitsRequestBO): LimitsRequestDTO {
        return LimitsRequestDTO(
            differentOwnershipRequestDTO = toDifferentOwnershipRequestDTO(limitsRequestBO.differentOwnershipRequestBO),
            sameOwnershipRequestDTO = toSameOwnershipRequestDTO(limitsRequestBO.sameOwnershipRequestBO),
            withdrawChangeDayRequestDTO = toWithdrawChangeDayRequestDTO(limitsRequestBO.withdrawChangeDayRequestBO),
            withdrawChangeEveningRequestDTO = toWithdrawChangeEveningRequestDTO(limitsRequestBO.withdrawChangeEveningRequestBO)
        )
    }

    /**
     * Reads only the two ownership requests, so withdraw-change limits can never reach a
     * max-limits request.
     */
    fun toLimitsMaxRequestDTO(limitsRequestBO: LimitsMaxRequestBO): LimitsMaxRequestDTO {
        return LimitsMaxRequestDTO(
            differentOwnershipRequestDTO = toDifferentOwnershipRequestDTO(limitsRequestBO.differentOwnershipRequestBO),
            sameOwnershipRequestDTO = toSameOwnershipRequestDTO(limitsRequestBO.sameOwnershipRequestBO)
        )
    }

    /**
     * All four amounts share the Double type and are positional, so swapping two at a call site
     * still compiles; for example createLimitsRequestBO(1000.0, 500.0, 200.0, 100.0) yields same
     * ownership 1000.0, different ownership 500.0, day 200.0 and evening 100.0.
     */
    fun createLimitsRequestBO(
        sameOwnership: Double,
        differentOwnership: Double,
        withdrawChangeDay: Double,
        withdrawChangeEvening: Double
    ): LimitsRequestBO {
        // Each amount is wrapped unchanged with no range check here, so zero, negative or
        // over-maximum values pass straight through to the DTO.
        val differentOwnershipRequestBO = DifferentOwnershipRequestBO(requestedLimit = differentOwnership)
        val sameOwnershipRequestBO = SameOwnershipRequestBO(requestedLimit = sameOwnership)
        val withdrawChangeDayRequestBO = WithdrawChangeDayRequestBO(requestedLimit = withdrawChangeDay)
        val withdrawChangeEveningRequestBO =
            WithdrawChangeEveningRequestBO(requestedLimit = withdrawChangeEvening)

        // Named arguments keep each wrapper in its slot even though the wrappers are built in a
        // different order from the parameters.
        return LimitsRequestBO(
            differentOwnershipRequestBO = differentOwnershipRequestBO,
            sameOwnershipRequestBO = sameOwnershipRequestBO,
            withdrawChangeDayRequestBO = withdrawChangeDayRequestBO,
            withdrawChangeEveningRequestBO = withdrawChangeEveningRequestBO
        )
    }

    /**
     * Same argument order as createLimitsRequestBO, sameOwnership first, so
     * createLimitsMaxRequestBO(1000.0, 500.0) gives same ownership 1000.0 and different ownership
     * 500.0.
     */
    fun createLimitsMaxRequestBO(
        sameOwnership: Double,
        differentOwnership: Double
    ): LimitsMaxRequestBO {
        val differentOwnershipRequestBO = DifferentOwnershipRequestBO(requestedLimit = differentOwnership)
        val sameOwnershipRequestBO = SameOwnershipRequestBO(requestedLimit = sameOwnership)

        return LimitsMaxRequestBO(
            differentOwnershipRequestBO = differentOwnershipRequestBO,
            sameOwnershipRequestBO = sameOwnershipRequestBO
        )
    }

    /**
     * The four request helpers pass requestedLimit positionally as the only constructor argument
     * of each DTO.
     */
    private fun toDifferentOwnershipRequestDTO(bo: DifferentOwnershipRequestBO) =
        DifferentOwnershipRequestDTO(bo.requestedLimit)

    private fun toSameOwnershipRequestDTO(bo: SameOwnershipRequestBO) =
        SameOwnershipRequestDTO(bo.requestedLimit)

    private fun toWithdrawChangeDayRequestDTO(bo: WithdrawChangeDayRequestBO) =
        WithdrawChangeDayRequestDTO(bo.requestedLimit)

    private fun toWithdrawChangeEveningRequestDTO(bo: WithdrawChangeEveningRequestBO) =
        WithdrawChangeEveningRequestDTO(bo.requestedLimit)

    /**
     * The four response helpers copy currentLimit, maxLimit and minLimit by name; each category
     * keeps its own BO type, so a result for one cannot be assigned where another is expected.
     */
    private fun toDifferentOwnershipResponseBO(dto: DifferentOwnershipResponseDTO) =
        DifferentOwnershipResponseBO(
            currentLimit = dto.currentLimit,
            maxLimit = dto.maxLimit,
            minLimit = dto.minLimit
        )

    private fun toSameOwnershipResponseBO(dto: SameOwnershipResponseDTO) =
        SameOwnershipResponseBO(
            currentLimit = dto.currentLimit,
            maxLimit = dto.maxLimit,
            minLimit = dto.minLimit
        )

    private fun toWithdrawChangeDayResponseBO(dto: WithdrawChangeDayResponseDTO) =
        WithdrawChangeDayResponseBO(
            currentLimit = dto.currentLimit,
            maxLimit = dto.maxLimit,
            minLimit = dto.minLimit
        )

    private fun toWithdrawChangeEveningResponseBO(dto: WithdrawChangeEveningResponseDTO) =
        WithdrawChangeEveningResponseBO(
            currentLimit = dto.currentLimit,
            maxLimit = dto.maxLimit,
            minLimit = dto.minLimit
        )
}
