package com.daldadex.iti.common.domain.onboard.model.biometry

/** The biometry the onboarding sends. */
class BiometryRegisterDTO
