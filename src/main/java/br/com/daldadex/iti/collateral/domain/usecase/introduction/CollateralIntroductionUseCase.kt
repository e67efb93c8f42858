/*
 * Contract for the fixed list of pages that the introduction shows.
 */
package br.com.daldadex.iti.collateral.domain.usecase.introduction

import br.com.daldadex.iti.collateral.domain.entity.CollateralIntroduction

interface CollateralIntroductionUseCase {
    fun getPages(): List<CollateralIntroduction>
}
