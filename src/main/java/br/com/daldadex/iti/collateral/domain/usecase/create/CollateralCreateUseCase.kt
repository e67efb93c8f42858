/*
 * Declares the contract for producing a collateral-creation result as a single-value flow.
 */
package br.com.daldadex.iti.collateral.domain.usecase.create

import br.com.daldadex.iti.collateral.domain.vo.CollateralCreateVO

import kotlinx.coroutines.flow.Flow

interface CollateralCreateUseCase {
    suspend fun create(): Flow<CollateralCreateVO>
}
