package com.daldadex.iti.common.domain.onboard.model.flow

/** What the onboarding asks its dynamic flow with. */
class OnboardFlowRequest
