/*
 * Implements the whitelist check by running the synchronous API call inside
 * TetrisInterceptor.execute, which yields a Single, then mapping the response DTO down to its
 * isOnWhitelist flag.
 */
package com.daldadex.iti.features.singleinstallment.data

import com.daldadex.iti.common.domain.paymentbarcode.model.CPFInWhitelistValueDTO
import com.daldadex.iti.core.base.TetrisInterceptor
import io.reactivex.Single

class SingleInstallmentWhitelistRepositoryImpl (private val singleInstallmentWhitelistApi: SingleInstallmentWhitelistApi): SingleInstallmentWhitelistRepository {
    override fun isInWhitelist(
        enableFeature: String
    ): Single<Boolean> {
        // map only transforms successful values, so any error emitted here reaches the caller
        // unchanged.
        return TetrisInterceptor.execute {
            singleInstallmentWhitelistApi.checkWhitelist(enableFeature)
        }
            .map {
                extractIsOnWhitelist(it)
            }
    }

    private fun extractIsOnWhitelist(response: CPFInWhitelistValueDTO) = response.isOnWhitelist
}
