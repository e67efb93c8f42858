package com.daldadex.iti.common.domain.onboard.model.registration

/** The cloud service's answer to a registration. */
class UserRegistrationResponse
