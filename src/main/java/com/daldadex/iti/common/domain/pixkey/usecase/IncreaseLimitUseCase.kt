package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.core.functional.Either

/** Asks for higher maximum limits; a failure comes back as Left instead of being thrown. */
class IncreaseLimitUseCase(private val repository: PixKeyRepository) {

    suspend fun execute(limitsMaxRequestBO: LimitsMaxRequestBO): Either<Throwable, LimitsResponseBO> =
        try {
            Either.Right(repository.increaseLimits(limitsMaxRequestBO))
        } catch (error: Exception) {
            Either.Left(error)
        }
}
