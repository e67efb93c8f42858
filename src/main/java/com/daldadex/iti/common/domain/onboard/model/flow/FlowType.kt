package com.daldadex.iti.common.domain.onboard.model.flow

/** Whom an onboarding flow registers: a person, a company, or the person's step of a company flow. */
enum class FlowType {
    PF,
    PJ,
    PF_STEP_ON_PJ_FLOW
}
