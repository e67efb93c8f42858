package com.daldadex.iti.common.domain.onboard.model.biometry

/** The facial capture's answer as the auth SDK reports it: how many captures it used. */
data class BiometryDTO(val usedAttempts: Int? = null)
