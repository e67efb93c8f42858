/*
 * Wraps the creation repository call in a cold flow that maps the raw response to a
 * CollateralCreateVO and emits it once.
 */
package br.com.daldadex.iti.collateral.domain.usecase.create

import br.com.daldadex.iti.collateral.data.mapper.create.toCollateralCreateVO
import br.com.daldadex.iti.collateral.data.repository.create.CollateralCreateRepository
import br.com.daldadex.iti.collateral.domain.vo.CollateralCreateVO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollateralCreateUseCaseImpl(private val repository: CollateralCreateRepository) :
    CollateralCreateUseCase {
    /**
     * No repository call runs until collection, and each collector triggers a new one whose
     * exceptions reach that collector.
     */
    override suspend fun create(): Flow<CollateralCreateVO> = flow {
        val response = repository.collateralCreate()
        emit(toCollateralCreateVO(response))
    }
}
