package br.com.daldadex.iti.feature.domain.api.usecases.login

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse

/** Fetches the pre-menu after the pre-login and keeps it in the onboarding session. */
class PreMenuUseCase(private val api: OnboardApiRepository) {
    suspend fun preMenu(): MenuResponse = api.getMenu().also { OnboardSessionData.saveMenuResponse(it) }
}
