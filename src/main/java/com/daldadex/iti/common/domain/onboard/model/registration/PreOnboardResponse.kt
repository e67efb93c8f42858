package com.daldadex.iti.common.domain.onboard.model.registration

/** The answer to an account creation without biometry. */
class PreOnboardResponse
