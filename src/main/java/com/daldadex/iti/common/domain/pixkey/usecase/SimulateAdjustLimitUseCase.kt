package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository

/**
 * The limits screen's simulation of an adjustment: the app component builds it with the Pix
 * repository for the adjust use case. The first commit gives none of its calls.
 */
class SimulateAdjustLimitUseCase(private val repository: PixKeyRepository)
