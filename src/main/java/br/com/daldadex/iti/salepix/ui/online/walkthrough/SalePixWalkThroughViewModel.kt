/*
 * Exposes two use cases to the walkthrough screen: one read that returns whether to show it, and
 * one write.
 */
package br.com.daldadex.iti.salepix.ui.online.walkthrough

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.salepix.domain.usecases.FetchShowPixWalkThroughUseCase
import br.com.daldadex.iti.salepix.domain.usecases.SetShowPixWalkThroughUseCase

class SalePixWalkThroughViewModel(private val fetchShowPixWalkThroughUseCase: FetchShowPixWalkThroughUseCase,
                                  private val setShowPixWalkThroughUseCase: SetShowPixWalkThroughUseCase) : ViewModel() {
    fun shouldShowWalkThrough(): Boolean {
        return fetchShowPixWalkThroughUseCase()
    }

    fun markWalkThroughSeen() {
        // False is the only value this class ever passes.
        setShowPixWalkThroughUseCase(false)
    }
}
