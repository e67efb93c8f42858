package br.com.daldadex.iti.collateral.presentation.collateral.introduction.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.collateral.data.db.CollateralIntroductionDataSource
import br.com.daldadex.iti.collateral.domain.entity.CollateralIntroduction
import br.com.daldadex.iti.collateral.domain.usecase.introduction.CollateralIntroductionUseCase

class CollateralIntroductionViewModel(
    private val dataSource: CollateralIntroductionDataSource,
    useCase: CollateralIntroductionUseCase
) : ViewModel() {

    val pages: List<CollateralIntroduction> = useCase.getPages()

    /**
     * Marks the flag's step as done: the data source reads it as no longer pending.
     */
    fun setFirstRunFlag(key: String) {
        dataSource.putFlag(key, true)
    }
}
