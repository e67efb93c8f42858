/*
 * ViewModel for the walkthrough screen whose only action stores a false show-walkthrough flag
 * through the injected edit use case.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase

internal class WalkThroughViewModel(
    private val useCaseEdit: SharedPreferenceShowWalkThroughEditUseCase,
    private val useCaseFetch: SharedPreferenceShowWalkThroughFetchUseCase
) : ViewModel() {

     /**
      * Writes false as the show flag; nothing is read back or returned.
      */
     fun hideWalkThrough() {
        useCaseEdit.setShowWalkThrough(false)
    }
}
