package com.daldadex.iti.common.domain.account.usecase

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import io.reactivex.Single

/** The account's current balance, as the account's home data gives it (the withdrawal and prepaid modules provide it). */
class GetBalanceUseCase(private val repository: AccountCharonRepository) {
    fun execute(): Single<Double> = repository.fetchHomeLegacy().map { it.currentBalance }
}
