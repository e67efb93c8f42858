package com.daldadex.iti.common.domain.account.usecase

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository

/** The account's balance use case, over the account repository (the withdrawal module provides it). */
class GetBalanceUseCase(private val repository: AccountCharonRepository)
