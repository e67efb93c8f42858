/*
 * Passes a limit adjustment request to PixKeyRepository.adjustLimits and returns the limits the
 * repository answers with.
 */
package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import io.reactivex.Single

class AdjustLimitUseCase(private val repository: PixKeyRepository) {

    /**
     * The request goes through unchanged; nothing here checks it against the current bounds.
     */
    fun execute(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO> =
        repository.adjustLimits(limitsRequestBO)
}
