package com.daldadex.iti.common.domain.account.usecase

import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import io.reactivex.Single
import javax.inject.Inject

/** Loads the account's home data and stores which home (IDL or legacy) it asks for. */
class GetHomeLegacyUseCase @Inject constructor(
    private val repository: AccountCharonRepository,
    private val saveIdlToggleUseCase: SaveIdlToggleUseCase
) {
    fun execute(): Single<HomeLegacyResponse> =
        repository.fetchHomeLegacy().flatMap { response ->
            saveIdlToggleUseCase.execute(response.homeStatus).toSingleDefault(response)
        }
}
