package com.daldadex.iti.common.domain.onboard.model.registration

/** The answer to a registration after the onboarding. */
class PosOnboardResponse
