package com.daldadex.iti.common.domain.account.usecase

import com.daldadex.iti.common.domain.account.model.HomeStatus
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Stores whether the home the account service chose is the IDL one. */
class SaveIdlToggleUseCase @Inject constructor(
    private val repository: AccountCharonRepository
) {
    fun execute(homeStatus: HomeStatus): Completable =
        repository.saveIdlToggle(homeStatus == HomeStatus.IDL)
}
