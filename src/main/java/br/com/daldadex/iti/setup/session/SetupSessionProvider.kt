package br.com.daldadex.iti.setup.session

import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO

/** The logged-in client's account, given by the app. */
interface SetupSessionProvider {
    fun bankAccountInfo(): BankAccountInfoDTO
}
