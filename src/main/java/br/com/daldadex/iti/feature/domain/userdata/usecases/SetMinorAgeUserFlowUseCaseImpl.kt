/*
 * Records whether the minor-age onboarding flow applies by writing the flag into the onboarding
 * session's isEnabled property, where other readers of that session see it.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.SetMinorAgeUserFlowUseCase

internal class SetMinorAgeUserFlowUseCaseImpl(
    private val onboardSession: OnboardSessionData,
) : SetMinorAgeUserFlowUseCase {
    override fun setMinorAgeUserFlow(minorAge: Boolean) {
        onboardSession.isEnabled = minorAge
    }
}
