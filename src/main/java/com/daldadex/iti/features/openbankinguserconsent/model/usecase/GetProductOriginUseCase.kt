package com.daldadex.iti.features.openbankinguserconsent.model.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * The product (flow) that opened the consent journey, as [SetProductOriginUseCase] saved it.
 */
class GetProductOriginUseCase @Inject constructor(private val repository: OpenBankingUserConsentLocalRepository) : UseCase<String, Unit> {

    override fun execute(params: Unit): Single<String> = repository.getProductOrigin()
}
