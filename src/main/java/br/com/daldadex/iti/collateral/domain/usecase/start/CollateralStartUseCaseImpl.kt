/*
 * Fetches the collateral start state inside a cold flow and maps it to its domain value: the terms
 * link defaults to empty, and the other two fields pass through unchanged. The fetch runs on
 * collection, so each collection calls the repository again, and failures reach the collector.
 */
package br.com.daldadex.iti.collateral.domain.usecase.start

import br.com.daldadex.iti.collateral.data.repository.start.CollateralStartRepository
import br.com.daldadex.iti.collateral.domain.vo.CollateralStartVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollateralStartUseCaseImpl(
    private val repository: CollateralStartRepository
) : CollateralStartUseCase {
    override suspend fun execute(): Flow<CollateralStartVO> = flow {
        val response = repository.collateralStart()
        emit(
            CollateralStartVO(
                mobileHasCollateralSubAccount = response.mobileHasCollateralSubAccount,
                mobileTermsLink = response.mobileTermsLink.orEmpty(),
                mobileTermsUsesWebView = response.mobileTermsUsesWebView
            )
        )
    }
}
