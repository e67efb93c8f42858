/*
 * Use case that stores the given product origin string through the local repository.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository

import io.reactivex.Single

import javax.inject.Inject

class SetProductOriginUseCase @Inject constructor(private val localRepository: OpenBankingUserConsentLocalRepository) : UseCase<Any, String> {

    override fun execute(params: String): Single<Any> {
        // fromCallable defers the write until subscription, and Unit gives the Single a non-null
        // value to emit.
        return Single.fromCallable { localRepository.saveProductOrigin(params); Unit }
    }
}
