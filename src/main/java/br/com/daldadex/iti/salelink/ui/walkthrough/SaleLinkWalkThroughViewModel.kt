/*
 * Wraps two use cases that read and write whether the sale link walkthrough should be shown. The
 * activity reads the value through shouldShowWalkThrough and sets it to false through
 * markWalkThroughShown.
 */
package br.com.daldadex.iti.salelink.ui.walkthrough

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.salelink.domain.usecases.FetchShowLinkWalkThroughUseCase
import br.com.daldadex.iti.salelink.domain.usecases.SetShowLinkWalkThroughUseCase

class SaleLinkWalkThroughViewModel(
    private val fetchShowPixWalkThroughUseCase: FetchShowLinkWalkThroughUseCase,
    private val setShowLinkWalkThroughUseCase: SetShowLinkWalkThroughUseCase
) : ViewModel() {

    fun shouldShowWalkThrough(): Boolean {
        return fetchShowPixWalkThroughUseCase.isShowLinkWalkThrough()
    }

    fun markWalkThroughShown() {
        setShowLinkWalkThroughUseCase.setShowLinkWalkThrough(value = false)
    }
}
