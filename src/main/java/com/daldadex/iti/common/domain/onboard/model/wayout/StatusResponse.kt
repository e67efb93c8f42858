package com.daldadex.iti.common.domain.onboard.model.wayout

/** The onboarding status the cloud service reports. */
class StatusResponse
