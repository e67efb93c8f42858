/*
 * Domain entry point for the whitelist check: execute hands the feature identifier straight to the
 * repository and returns its Single<Boolean> untouched.
 */
package com.daldadex.iti.features.singleinstallment.domain

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepository
import io.reactivex.Single

class ValidateWhitelistUseCase(private val repository: SingleInstallmentWhitelistRepository) : UseCase<Boolean, String>{
    override fun execute(params: String): Single<Boolean>{
        return repository.isInWhitelist(params)
    }
}
