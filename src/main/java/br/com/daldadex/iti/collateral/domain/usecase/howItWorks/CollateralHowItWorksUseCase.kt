/*
 * Contract for loading the how-it-works content as a flow of domain values.
 */
package br.com.daldadex.iti.collateral.domain.usecase.howItWorks

import br.com.daldadex.iti.collateral.domain.vo.CollateralHowItWorksDataVO
import kotlinx.coroutines.flow.Flow

interface CollateralHowItWorksUseCase {
    suspend fun fetchHowItWorks(): Flow<CollateralHowItWorksDataVO>
}
