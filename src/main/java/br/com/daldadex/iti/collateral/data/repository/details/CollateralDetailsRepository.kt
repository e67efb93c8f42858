/*
 * Declares a parameterless suspending fetch of collateral details that returns a
 * CollateralDetailsResponse.
 */
package br.com.daldadex.iti.collateral.data.repository.details

import br.com.daldadex.iti.collateral.data.dto.response.details.CollateralDetailsResponse

interface CollateralDetailsRepository {

    suspend fun fetchCollateralDetails(): CollateralDetailsResponse
}
