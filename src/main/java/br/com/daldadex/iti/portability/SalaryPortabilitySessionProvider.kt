package br.com.daldadex.iti.portability

import br.com.daldadex.iti.portability.data.dto.response.account.SalaryPortabilityAccountInfoDTO

/** The logged user's data, handed in by the app (ItiPortabilitySessionProvider). */
interface SalaryPortabilitySessionProvider {
    fun getProfileName(): String
    fun getAccountInfo(): SalaryPortabilityAccountInfoDTO
}
