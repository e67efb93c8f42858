package br.com.daldadex.iti.addmoney.common

import br.com.daldadex.iti.addmoney.data.model.BankAccountDTO

/** Handed in by the app: the logged-in user's account. */
interface AddMoneySessionProvider {
    fun getBankAccount(): BankAccountDTO
}
