package com.daldadex.iti.common.domain.onboard.model.registration

/** The client registration sent after the onboarding. */
class ClientRegisterDTO
