/*
 * Exposes the walkthrough's show flag to the UI. The fetch use case supplies whether the
 * walkthrough should appear, and the edit use case receives updates when the user skips or
 * finishes it; both calls pass false.
 */
package br.com.daldadex.iti.mybusiness.presentation.walkthrough

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase

class WalkThroughViewModel(
    private val useCaseEdit: SharedPreferenceShowWalkThroughEditUseCase,
    private val useCaseFetch: SharedPreferenceShowWalkThroughFetchUseCase
) : ViewModel() {

    fun skipWalkThrough() {
        useCaseEdit.setShowWalkThrough(false)
    }

    fun finishWalkThrough() {
        useCaseEdit.setWalkThroughFinished(false)
    }

    fun shouldShowWalkThrough(): Boolean {
        return useCaseFetch.getShowWalkThrough()
    }

}
