/*
 * Declares a parameterless suspending call that creates a collateral and returns its
 * CollateralCreateResponse.
 */
package br.com.daldadex.iti.collateral.data.repository.create

import br.com.daldadex.iti.collateral.data.dto.response.create.CollateralCreateResponse

interface CollateralCreateRepository {

    suspend fun collateralCreate(): CollateralCreateResponse
}
