/*
 * Declares a single suspend call that returns the collateral how-it-works response DTO.
 */
package br.com.daldadex.iti.collateral.data.repository.howItWorks

import br.com.daldadex.iti.collateral.data.dto.response.howItWorks.CollateralHowItWorksResponse

interface CollateralHowItWorksRepository {
    suspend fun fetchListHowItWorks() : CollateralHowItWorksResponse
}
