/*
 * Contract for the onboarding screen flow: a whole flow is saved, a screen is added after a given
 * step or cleared by type, and screens are looked up by a nullable type.
 */
package com.daldadex.iti.flows.onboarduserdata.domain

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType

interface OnboardScreenFlowRepository {

    fun saveFlow(flow: OnboardFlowBO)
    fun addNextScreen(fromStep: ScreenType, screenToAdd: OnboardFlowBO.OnboardScreenBO)
    fun clearScreen(screenToClear: ScreenType)
    fun getScreen(type: ScreenType?): OnboardFlowBO.OnboardScreenBO
}
