/*
 * Declares one suspend call that yields the collateral start response DTO.
 */
package br.com.daldadex.iti.collateral.data.repository.start

import br.com.daldadex.iti.collateral.data.dto.response.start.CollateralStartResponse

interface CollateralStartRepository {
    suspend fun collateralStart() : CollateralStartResponse
}
