/*
 * Builds the pages from app resources on each call, with no network or storage involved; the pages
 * differ only in their titles and share one animation.
 */
package br.com.daldadex.iti.collateral.domain.usecase.introduction

import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.entity.CollateralIntroduction

/**
 * The three introduction pages, each a title and its animation.
 */
class CollateralIntroductionUseCaseImpl : CollateralIntroductionUseCase {
    override fun getPages(): List<CollateralIntroduction> = listOf(
        CollateralIntroduction(R.string.collateral_introduction_first_title, R.raw.iti_metas_coins),
        CollateralIntroduction(R.string.collateral_introduction_second_title, R.raw.iti_metas_coins),
        CollateralIntroduction(R.string.collateral_introduction_third_title, R.raw.iti_metas_coins)
    )
}
