package com.daldadex.iti.common.domain.onboard.model.biometry

/** The onboarding's remote configuration of the biometry A/B test. */
class BiometryABTestConfigResponse
