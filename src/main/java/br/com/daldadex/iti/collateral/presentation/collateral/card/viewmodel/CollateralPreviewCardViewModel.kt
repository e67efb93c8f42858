/*
 * Keeps the flag copied from the screen's intent, and stores a true value under a given key
 * through the introduction data source.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.card.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.collateral.data.db.CollateralIntroductionDataSource

class CollateralPreviewCardViewModel(
    private val dataSource: CollateralIntroductionDataSource
) : ViewModel() {
    var isCollateral: Boolean = false

    fun markSeen(key: String) {
        dataSource.putFlag(key, true)
    }
}
