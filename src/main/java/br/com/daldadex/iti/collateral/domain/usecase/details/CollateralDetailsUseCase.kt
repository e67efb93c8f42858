/*
 * Declares the contract for fetching collateral details as a single-value flow.
 */
package br.com.daldadex.iti.collateral.domain.usecase.details

import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO

import kotlinx.coroutines.flow.Flow

interface CollateralDetailsUseCase {
    suspend fun fetchDetails(): Flow<CollateralDetailsVO>
}
