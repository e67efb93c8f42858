/*
 * Contract for loading the user's collateral start state as a flow.
 */
package br.com.daldadex.iti.collateral.domain.usecase.start

import br.com.daldadex.iti.collateral.domain.vo.CollateralStartVO
import kotlinx.coroutines.flow.Flow

interface CollateralStartUseCase {
    suspend fun execute(): Flow<CollateralStartVO>
}
