/*
 * Holds the landing page state as a StateFlow that starts at OnLoading and keeps that value until
 * updateViewState is first called. Each call replaces the value with PreApproved or
 * NotPreApproved, chosen by isPreApproved.
 */
package br.com.daldadex.iti.creditcard.features.landingPageAdvantages.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LandingPageAdvantagesViewModel() : ViewModel() {
    private val mutableState =
        MutableStateFlow<LandingPageAdvantagesViewState>(LandingPageAdvantagesViewState.OnLoading)
    val state: StateFlow<LandingPageAdvantagesViewState> = mutableState

    fun updateViewState(
        isPreApproved: Boolean,
        approvedCreditLimit: Number,
        name: String,
        qualifiedForCreditProfile: Boolean
    ) {
        // The two constructors take their arguments in different orders: NotPreApproved expects
        // qualifiedForCreditProfile before name.
        if (isPreApproved) mutableState.value = LandingPageAdvantagesViewState.PreApproved(
            approvedCreditLimit,
            name,
            qualifiedForCreditProfile
        )
        else mutableState.value =
            LandingPageAdvantagesViewState.NotPreApproved(
                approvedCreditLimit,
                qualifiedForCreditProfile,
                name
            )
    }
}
